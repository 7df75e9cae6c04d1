// Stand-in for the command library's dispatcher: registers command trees, parses input against them and runs the command reached.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return root.getChild(node.getName());
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	/** Parses the input (no leading slash) and runs its command; the command's result is returned. */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = parse(root, new StringReader(input), source, arguments);
		if (command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return command.run(new CommandContext<>(source, arguments));
	}

	/**
	 * Returns the first child path, literals first, that ends on a command; real Brigadier gathers
	 * every candidate parse, keeps the best one and follows redirects.
	 */
	private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
		int start = reader.getCursor();
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source))
				continue;
			reader.setCursor(start);
			Map<String, Object> parsed = new HashMap<>(arguments);
			try {
				if (child.getType() == null) {
					if (!reader.readUnquotedString().equals(child.getName()))
						continue;
				} else
					parsed.put(child.getName(), child.getType().parse(reader));
			} catch (CommandSyntaxException e) {
				continue;
			}
			Command<S> found;
			if (!reader.canRead())
				found = child.getCommand();
			else if (reader.peek() == ' ') {
				reader.setCursor(reader.getCursor() + 1);
				found = parse(child, reader, source, parsed);
			} else
				continue;
			if (found != null) {
				arguments.putAll(parsed);
				return found;
			}
		}
		return null;
	}
}
