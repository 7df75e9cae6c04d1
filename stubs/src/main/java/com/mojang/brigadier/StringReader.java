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
		while (canRead() && peek() != ' ')
			cursor++;
		if (start == cursor)
			throw new CommandSyntaxException("Expected a word at position " + start);
		return string.substring(start, cursor);
	}

	/** Reads a quoted string, or a word. */
	public String readString() throws CommandSyntaxException {
		if (!canRead() || peek() != '"')
			return readUnquotedString();
		int end = string.indexOf('"', cursor + 1);
		if (end < 0)
			throw new CommandSyntaxException("Unclosed quoted string");
		String value = string.substring(cursor + 1, end);
		cursor = end + 1;
		return value;
	}
}
