// Stand-in for the command library's tree node: a literal word or a typed argument, with its children.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.type = type;
		this.requirement = requirement;
		this.command = command;
	}

	public String getName() {
		return name;
	}

	/** The argument type, or null for a literal. */
	public ArgumentType<?> getType() {
		return type;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	/** The children, literals first. */
	public List<CommandNode<S>> getChildren() {
		List<CommandNode<S>> sorted = new ArrayList<>();
		children.values().stream().filter(child -> child.type == null).forEach(sorted::add);
		children.values().stream().filter(child -> child.type != null).forEach(sorted::add);
		return sorted;
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	/** Adds a child, merging it into one of the same name. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.name);
		if (existing == null) {
			children.put(node.name, node);
			return;
		}
		if (node.command != null)
			existing.command = node.command;
		node.children.values().forEach(existing::addChild);
	}
}
