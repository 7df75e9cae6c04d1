// Stand-in for the command library's node builder.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<CommandNode<S>> children = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;

	protected abstract T getThis();

	/**
	 * Unlike Brigadier, which throws when children are added to a redirected node, this stub has
	 * no redirects and accepts any child.
	 */
	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child.build());
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	protected abstract CommandNode<S> createNode(Predicate<S> requirement, Command<S> command);

	public CommandNode<S> build() {
		CommandNode<S> node = createNode(requirement, command);
		children.forEach(node::addChild);
		return node;
	}
}
