/*
 * Draws the surface crawler page of the handbook as a container screen: the shared book texture, a
 * vehicle picture, a recipe picture, eight translated text lines and one image button. Hovering
 * over part of the recipe shows a tooltip. The button sends index 0 and the menu's stored position
 * to the server, and runs the same handler locally. Like the front page, it pauses the game,
 * closes through the player on Escape and stores its button in a static map shared with
 * SurfaceCrawlerHandbookMenu.
 */
package net.bririro.steam_powered.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.bririro.steam_powered.SteamPoweredMod;
import net.bririro.steam_powered.network.SurfaceCrawlerHandbookButtonMessage;
import net.bririro.steam_powered.world.inventory.SurfaceCrawlerHandbookMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SurfaceCrawlerHandbookScreen extends AbstractContainerScreen<SurfaceCrawlerHandbookMenu> {
	/**
	 * Static map owned by the menu class. Each init replaces the entry under the same key with the
	 * newest button.
	 */
	private final static HashMap<String, Object> guistate = SurfaceCrawlerHandbookMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_back_to_start_arrow;

	public SurfaceCrawlerHandbookScreen(SurfaceCrawlerHandbookMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class centres this image size to get the origin that every offset below is
		// measured from.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public boolean m_7043_() {
		return true;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The hover test uses strict bounds, so the tooltip shows for mouse x from origin+150 to
		// +172 and y from +39 to +61. That is a 23 by 23 area inside the recipe picture, which is
		// drawn at x +107 to +218 and y +32 to +122.
		if (mouseX > this.f_97735_ + 149 && mouseX < this.f_97735_ + 173 && mouseY > this.f_97736_ + 38
				&& mouseY < this.f_97736_ + 62)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.steam_powered.surface_crawler_handbook.tooltip_surface_crawler_blueprint"),
					mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The book texture spans origin x-67 to +243 and y-21 to +173, framing both text columns.
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/handbook.png"), this.f_97735_ - 67,
				this.f_97736_ - 21, 0, 0, 310, 194, 310, 194);
		// The vehicle picture is 62 by 110 and covers x -23 to +39 and y +51 to +161, on the left
		// page below the text lines.
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/surface_crawler_ui.png"),
				this.f_97735_ - 23, this.f_97736_ + 51, 0, 0, 62, 110, 62, 110);
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/surface_crawler_recipe.png"),
				this.f_97735_ + 107, this.f_97736_ + 32, 0, 0, 111, 90, 111, 90);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// Closes the container through the client player and consumes the key, so the base
			// class never sees Escape.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Labels run in two columns, at x near -55 on the left page and near 101 on the right. The
		// heading at -25, -10 sits above the first body line at y 9.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.steam_powered.surface_crawler_handbook.label_boiler"), -25, -10, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_(
						"gui.steam_powered.surface_crawler_handbook.label_the_boiler_turns_water_into_stea"),
				-55, 9, -12829636, false);
		guiGraphics
				.m_280614_(this.f_96547_,
						Component.m_237115_("gui.steam_powered.surface_crawler_handbook.label_into_steam"), -55, 21,
						-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_(
				"gui.steam_powered.surface_crawler_handbook.label_turned_into_steam_using_the_boil"), -55, 32,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_(
				"gui.steam_powered.surface_crawler_handbook.label_cogbots_are_crafted_in_the_bot_c"), 102, -11,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_(
				"gui.steam_powered.surface_crawler_handbook.label_in_the_vehicle_constructor"), 102, 1, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.steam_powered.surface_crawler_handbook.label_for_rugged_terrain"), -55, 42,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.steam_powered.surface_crawler_handbook.label_constructor"), 101, 12,
				-12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is 32 by 13 and drawn from a 32 by 26 texture. With a vertical step of 13,
		// the hovered look comes from the lower half.
		this.imagebutton_back_to_start_arrow = new ImageButton(this.f_97735_ - 56, this.f_97736_ - 10, 32, 13, 0, 0, 13,
				new ResourceLocation(
						"steam_powered:textures/screens/atlas/imagebutton_back_to_start_arrow.png"),
				32, 26, e -> {
					// Index 0 is the only action this page sends. It goes to the server with the
					// stored position, and the same handler runs locally with the client player.
					SteamPoweredMod.PACKET_HANDLER.sendToServer(new SurfaceCrawlerHandbookButtonMessage(0, x, y, z));
					SurfaceCrawlerHandbookButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_back_to_start_arrow", this.imagebutton_back_to_start_arrow);
		this.m_142416_(this.imagebutton_back_to_start_arrow);
	}
}
