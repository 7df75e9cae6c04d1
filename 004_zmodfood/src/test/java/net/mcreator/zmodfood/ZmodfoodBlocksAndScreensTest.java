/*
 * Starts one client host with a single joined player and drives the med kit, the radio block and
 * block placement through it, checking the server menu, the client screen and what gets drawn. All
 * three tests share the static host, player and client from start(), so placed blocks and held
 * items carry between them; hold() replaces the main-hand stack before each action. Both screen
 * tests end by pressing key 256 and expecting the screen to be gone and the open menu to be
 * f_36095_ again.
 */
package net.mcreator.zmodfood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.mcreator.zmodfood.client.gui.GuiMedikateScreen;
import net.mcreator.zmodfood.client.gui.RadioguiScreen;
import net.mcreator.zmodfood.init.ZmodfoodModBlocks;
import net.mcreator.zmodfood.init.ZmodfoodModItems;
import net.mcreator.zmodfood.network.RadioguiButtonMessage;
import net.mcreator.zmodfood.world.inventory.GuiMedikateMenu;
import net.mcreator.zmodfood.world.inventory.RadioguiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The food mod's blocks, and the med kit's and the radio's screens on the client. */
class ZmodfoodBlocksAndScreensTest {
	static Host host;
	static ServerPlayer player;
	static Minecraft client;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("ZmodfoodBlocksAndScreensTest").start();
		player = host.join("Survivor");
		client = host.client();
	}

	/**
	 * Overwrites whatever the main hand held, so each step starts from a known stack.
	 */
	static void hold(ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
	}

	@Test
	void theMedKitOpensTheFirstAidBagWhichDrawsItsTexturesAndLabelAndEscapeCloses() {
		hold(new ItemStack(ZmodfoodModItems.MED_KIT.get()));
		host.useItem(player, InteractionHand.MAIN_HAND);
		GuiMedikateMenu menu = assertInstanceOf(GuiMedikateMenu.class, player.f_36096_);
		// The menu's x, y, z must equal the coordinates of player.m_20183_(), since the med kit is
		// an item and the position comes from the player.
		assertEquals(List.of(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_()), List.of(menu.x, menu.y, menu.z));
		// Takes the most recent OpenScreen packet sent to this player, in case earlier tests sent
		// others.
		List<NetworkHooks.OpenScreen> opened = player.f_8906_.getSent(NetworkHooks.OpenScreen.class);
		assertEquals("first aid bag", opened.get(opened.size() - 1).title());
		assertInstanceOf(GuiMedikateScreen.class, client.f_91080_);
		// Centres a 176 by 166 image: if GUI_WIDTH were 400, left would be (400 - 176) / 2 = 112.
		int left = (Minecraft.GUI_WIDTH - 176) / 2, top = (Minecraft.GUI_HEIGHT - 166) / 2;
		GuiGraphics drawn = host.render(0, 0);
		// Both textures are drawn at the same top-left corner, background first and medkitgui2
		// over it.
		assertEquals(List.of(List.of("zmodfood:textures/screens/gui_medikate.png", left, top), List.of("zmodfood:textures/screens/medkitgui2.png", left, top)),
				drawn.getDrawn("blit").stream().map(d -> List.<Object>of(d.text(), d.x(), d.y())).toList());
		// The label sits 4 right and 3 down from that corner, and the drawn text is recorded as
		// the translation key.
		assertEquals(List.of(List.of("gui.zmodfood.gui_medikate.label_first_aid_bag", left + 4, top + 3)),
				drawn.getDrawn("text").stream().map(d -> List.<Object>of(d.text(), d.x(), d.y())).toList());
		// Key 256 is reported handled and clears the client screen.
		assertTrue(host.pressKey(256));
		assertNull(client.f_91080_);
		assertSame(player.f_36095_, player.f_36096_);
	}

	@Test
	void theRadioOpensAtItsPositionItsFocusedHzFieldTakesKeysButEscapeAndAcceptReachesTheServer() {
		// The radio goes at a fixed position so the menu and the sent message can be checked
		// against 4, 64, 7.
		BlockPos pos = new BlockPos(4, 64, 7);
		hold(new ItemStack(ZmodfoodModBlocks.RADIO_B.get().m_5456_()));
		host.place(player, InteractionHand.MAIN_HAND, pos);
		// The hand is emptied after placing, so the later use targets the placed radio with
		// nothing held.
		hold(ItemStack.f_41583_);
		host.useItemOn(player, InteractionHand.MAIN_HAND, pos, Direction.NORTH);
		RadioguiMenu menu = assertInstanceOf(RadioguiMenu.class, player.f_36096_);
		assertEquals(List.of(4, 64, 7), List.of(menu.x, menu.y, menu.z));
		RadioguiScreen screen = assertInstanceOf(RadioguiScreen.class, client.f_91080_);

		// The screen put its widgets in the shared guistate map; "text:Hz" is the edit box.
		EditBox hz = (EditBox) RadioguiMenu.guistate.get("text:Hz");
		host.click(hz);
		host.type("104.5");
		// Key 69 is not handled by the focused box, yet the screen must not close; key 259 is
		// handled and removes the last character.
		assertFalse(host.pressKey(69));
		assertTrue(host.pressKey(259));
		// Three ticks pass before the checks, so the screen has to still be open afterwards and
		// not only right after the keys.
		host.tick(3);
		assertSame(screen, client.f_91080_);
		// Typing 104.5 and then key 259 leaves 104., which must also appear in the rendered text.
		assertEquals("104.", hz.m_94155_());
		assertTrue(host.render(0, 0).getDrawn("text").stream().anyMatch(d -> d.text().equals("104.")));

		// Clicking accept must reach the server as the first received packet on the player's
		// connection.
		host.click((AbstractWidget) RadioguiMenu.guistate.get("button:button_y"));
		RadioguiButtonMessage received = assertInstanceOf(RadioguiButtonMessage.class, player.f_8906_.getReceived().get(0));
		// Re-encoding the received message through buffer() checks the field order: button 0, then
		// 4, 64, 7.
		FriendlyByteBuf sent = new FriendlyByteBuf(Unpooled.buffer());
		RadioguiButtonMessage.buffer(received, sent);
		assertEquals(List.of(0, 4, 64, 7), List.of(sent.readInt(), sent.readInt(), sent.readInt(), sent.readInt()));

		// Even with the edit box focused again, key 256 closes the screen, unlike key 69 earlier.
		host.click(hz);
		assertTrue(host.pressKey(256));
		assertNull(client.f_91080_);
		assertSame(player.f_36095_, player.f_36096_);
	}

	@Test
	void everyBlockCanBePlacedAndTheTomatoStagesAreFourPlantsWithTheirItems() {
		// The first four entries are the tomato stages, which the last assertion takes with
		// subList(0, 4).
		List<RegistryObject<Block>> blocks = List.of(ZmodfoodModBlocks.TOMATOS_1, ZmodfoodModBlocks.TOMATOS_2, ZmodfoodModBlocks.TOMATOS_3, ZmodfoodModBlocks.TOMATOS_4,
				ZmodfoodModBlocks.BOX, ZmodfoodModBlocks.ALUMINIUM, ZmodfoodModBlocks.RADIO_B, ZmodfoodModBlocks.MOLOTO_KOVAL);
		for (int i = 0; i < blocks.size(); i++) {
			// Each block gets its own x along z = -5, so the radio at index 6 lands at (6, 64, -5)
			// and none overlap.
			BlockPos pos = new BlockPos(i, 64, -5);
			hold(new ItemStack(blocks.get(i).get().m_5456_()));
			host.place(player, InteractionHand.MAIN_HAND, pos);
			// The block's registry id is the failure message, naming the block that did not place.
			assertTrue(host.overworld().m_8055_(pos).m_60713_(blocks.get(i).get()), blocks.get(i).getId().toString());
		}
		// Each stage must be a BushBlock, and its m_5456_ item prints as the stage's own id.
		assertEquals(List.of("zmodfood:tomatos_1", "zmodfood:tomatos_2", "zmodfood:tomatos_3", "zmodfood:tomatos_4"),
				blocks.subList(0, 4).stream().map(block -> assertInstanceOf(BushBlock.class, block.get()).m_5456_().toString()).toList());
	}
}
