// Stand-in for the command library's input reader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	/** Reads up to the next space. */
	public String readUnquotedString() throws CommandSyntaxException {
		int start = cursor;
		// Real Brigadier stops at characters outside [0-9A-Za-z_.+-] and returns empty instead of
		// throwing.
		while (canRead() && peek() != ' ')
			cursor++;
		if (start == cursor)
			throw new CommandSyntaxException("Expected a word at position " + start);
		return string.substring(start, cursor);
	}

}
