/*
 * Drives a client-side game host through the desk lamp, the books-and-papers block and the
 * handbook pages, checking block states, outline shapes, what the handbook screens draw and which
 * menus they open. One host, one joined player and its client are created before all tests and
 * shared. Each test therefore places blocks at its own positions and opens the handbook page it
 * needs itself.
 */
package net.bririro.steam_powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.bririro.steam_powered.block.BooksAndPapersBlock;
import net.bririro.steam_powered.block.DeskLampBlock;
import net.bririro.steam_powered.client.gui.HandbookFrontPageScreen;
import net.bririro.steam_powered.client.gui.SurfaceCrawlerHandbookScreen;
import net.bririro.steam_powered.network.SurfaceCrawlerHandbookButtonMessage;
import net.bririro.steam_powered.world.inventory.HandbookFrontPageMenu;
import net.bririro.steam_powered.world.inventory.SurfaceCrawlerHandbookMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

class SteamPoweredTest {
	static Host host;
	static ServerPlayer player;
	static Minecraft client;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("SteamPoweredTest").start();
		player = host.join("Bririro");
		client = host.client();
	}

	/** Places a block item from the main hand with the player looking along a yaw. */
	static BlockState place(Item item, BlockPos pos, float yaw) {
		// The yaw is set before placing because the placed block takes its facing from it: yaw 0
		// gives NORTH and 270 gives WEST in the lamp test.
		player.m_146922_(yaw);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		host.place(player, InteractionHand.MAIN_HAND, pos);
		return host.overworld().m_8055_(pos);
	}

	/**
	 * Evaluates the outline at the origin with an empty collision context, so the bounds are in
	 * block-local units that can be compared with sixteenths.
	 */
	static AABB outline(BlockState state) {
		return state.m_60734_().m_5940_(state, host.overworld(), BlockPos.m_274561_(0, 0, 0), CollisionContext.empty()).bounds();
	}

	/** Opens the front page on the server as the surface crawler page's back arrow does. */
	static void openFrontPage(BlockPos pos) {
		// The coordinates passed here are what the next menus receive; later assertions read them
		// back from those menus' x, y and z.
		SurfaceCrawlerHandbookButtonMessage.handleButtonAction(player, 0, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Test
	void deskLampFacesThePlacerGivesLightTenAndTurnsWithRotationAndMirroring() {
		BlockState lamp = place(SteamPoweredMod.DESK_LAMP_ITEM.get(), new BlockPos(2, 64, 2), 0);
		assertTrue(lamp.m_60713_(SteamPoweredMod.DESK_LAMP.get()));
		assertEquals(Direction.NORTH, lamp.m_61143_(DeskLampBlock.FACING));
		// The lamp outline is narrower on x (3 to 13 sixteenths) than on z (1 to 15) and rises to
		// 18 sixteenths, above a full block.
		assertEquals(new AABB(3 / 16.0, 0, 1 / 16.0, 13 / 16.0, 18 / 16.0, 15 / 16.0), outline(lamp));
		// A clockwise quarter turn must both change the facing to EAST and swap the x and z
		// extents of the outline, as the next assertion shows.
		BlockState east = lamp.m_60717_(Rotation.CLOCKWISE_90);
		assertEquals(Direction.EAST, east.m_61143_(DeskLampBlock.FACING));
		assertEquals(new AABB(1 / 16.0, 0, 3 / 16.0, 15 / 16.0, 18 / 16.0, 13 / 16.0), outline(east));
		// Mirroring front to back turns an EAST lamp to WEST, while left-right mirroring leaves it
		// EAST.
		assertEquals(Direction.WEST, east.m_60715_(Mirror.FRONT_BACK).m_61143_(DeskLampBlock.FACING));
		assertEquals(Direction.EAST, east.m_60715_(Mirror.LEFT_RIGHT).m_61143_(DeskLampBlock.FACING));
		for (Direction facing : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST))
			assertEquals(10, lamp.m_61124_(DeskLampBlock.FACING, facing).getLightEmission());
		assertEquals(Direction.WEST, place(SteamPoweredMod.DESK_LAMP_ITEM.get(), new BlockPos(3, 64, 2), 270).m_61143_(DeskLampBlock.FACING));
	}

	@Test
	void booksAndPapersFaceThePlacerGetARandomVariantAndLieFlat() {
		Set<Integer> variants = new HashSet<>();
		// Sixteen placements at yaw 90, each on its own x, collect variant values while each one
		// must face EAST and be a slab a quarter block high.
		for (int i = 0; i < 16; i++) {
			BlockState books = place(SteamPoweredMod.BOOKS_AND_PAPERS_ITEM.get(), new BlockPos(i, 64, 6), 90);
			assertEquals(Direction.EAST, books.m_61143_(BooksAndPapersBlock.FACING));
			variants.add(books.m_61143_(BooksAndPapersBlock.BLOCKSTATE));
			assertEquals(new AABB(0, 0, 0, 1, 0.25, 1), outline(books));
		}
		// Any mix of variants from 0 to 3 passes as long as at least two distinct values turned
		// up; the failure message prints the set seen.
		assertTrue(variants.size() > 1 && variants.stream().allMatch(v -> v >= 0 && v <= 3), variants.toString());
	}

	@Test
	void frontPageDrawsItsPageAndItsSurfaceCrawlerButtonOpensThatPageOnTheServer() {
		BlockPos pos = new BlockPos(5, 64, -3);
		openFrontPage(pos);
		HandbookFrontPageScreen screen = assertInstanceOf(HandbookFrontPageScreen.class, client.f_91080_);
		// Centres a 176 by 166 panel; with a GUI 400 wide, left would be (400 - 176) / 2 = 112,
		// and integer division drops any half pixel.
		int left = (Minecraft.GUI_WIDTH - 176) / 2, top = (Minecraft.GUI_HEIGHT - 166) / 2;
		GuiGraphics drawn = host.render(0, 0);
		assertEquals(List.of("steam_powered:textures/screens/handbook.png", "steam_powered:textures/screens/logo.png"),
				drawn.getDrawn("blit").stream().limit(2).map(GuiGraphics.Drawn::text).toList());
		assertEquals(5, drawn.getDrawn("blit").stream().filter(d -> d.text().endsWith("front_page_button.png") && d.x() == left + 101).count());
		assertTrue(drawn.getDrawn("text").stream().anyMatch(d -> d.text().endsWith("label_the_steam_powered_mod") && d.x() == left - 55 && d.y() == top + 67));
		AbstractWidget crawler = (AbstractWidget) HandbookFrontPageMenu.guistate.get("button:button_surface_crawler");
		assertEquals(List.of(left + 109, top + 107), List.of(crawler.m_252754_(), crawler.m_252907_()));
		assertEquals(5, screen.m_6702_().size());

		// Clicking the boiler button must leave the front page menu in place, unlike the crawler
		// button clicked next.
		host.click((AbstractWidget) HandbookFrontPageMenu.guistate.get("button:button_boiler"));
		assertInstanceOf(HandbookFrontPageMenu.class, player.f_36096_);
		host.click(crawler);
		SurfaceCrawlerHandbookMenu menu = assertInstanceOf(SurfaceCrawlerHandbookMenu.class, player.f_36096_);
		// The crawler menu gets the position the front page was opened with, so the coordinates
		// travel through the server-side open.
		assertEquals(List.of(5, 64, -3), List.of(menu.x, menu.y, menu.z));
		assertInstanceOf(SurfaceCrawlerHandbookScreen.class, client.f_91080_);

		// After key 256 the client has no screen, and player.f_36096_ is again the very object
		// held in player.f_36095_.
		host.pressKey(256);
		assertNull(client.f_91080_);
		assertTrue(player.f_36096_ == player.f_36095_);
	}

	@Test
	void surfaceCrawlerTooltipShowsStrictlyInsideItsSquareAndTheBackArrowReturns() {
		openFrontPage(new BlockPos(0, 64, 9));
		host.click((AbstractWidget) HandbookFrontPageMenu.guistate.get("button:button_surface_crawler"));
		int left = (Minecraft.GUI_WIDTH - 176) / 2, top = (Minecraft.GUI_HEIGHT - 166) / 2;
		// The four probes pin the tooltip square's edges: x 150 and 172 and y 39 and 61 show one
		// tooltip, while x 149 or y 62 show none.
		assertEquals(1, host.render(left + 150, top + 39).getDrawn("tooltip").size());
		assertEquals(1, host.render(left + 172, top + 61).getDrawn("tooltip").size());
		assertEquals(0, host.render(left + 149, top + 50).getDrawn("tooltip").size());
		assertEquals(0, host.render(left + 160, top + 62).getDrawn("tooltip").size());
		// The back arrow, looked up in this page's own guistate map, must reopen the front page on
		// both sides and keep z = 9 from the first opening.
		host.click((AbstractWidget) SurfaceCrawlerHandbookMenu.guistate.get("button:imagebutton_back_to_start_arrow"));
		assertInstanceOf(HandbookFrontPageScreen.class, client.f_91080_);
		HandbookFrontPageMenu front = assertInstanceOf(HandbookFrontPageMenu.class, player.f_36096_);
		assertEquals(9, front.z);
	}
}
