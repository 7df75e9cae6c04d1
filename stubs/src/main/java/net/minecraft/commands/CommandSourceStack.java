// Stand-in for the game's command source: who runs a command, where, and with which permission level.
package net.minecraft.commands;


import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final Entity entity;
	private final int permissionLevel;

	public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel) {
		this.server = server;
		this.entity = entity;
		this.permissionLevel = permissionLevel;
	}

	/** The source for a player, at the player's permission level. */
	public static CommandSourceStack of(ServerPlayer player) {
		return new CommandSourceStack(player.m_20194_(), player, player.m_20194_().getPermissionLevel(player));
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	/** The player running the command, or an error when no player does. */
	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	/** Tells the source of a failure. */
	public void m_81352_(Component message) {
		entity.m_213846_(message);
	}
}
