/*
 * Draws the handbook's front page as a container screen: a book background, a logo and five button
 * backdrops around the menu's image area, three translated text lines on the left, and five plain
 * text buttons for handbook topics. Each button sends its index (0 to 4) and the menu's stored
 * position to the server, and also runs the same handler on the client. The screen pauses the game
 * and closes through the player on Escape. It records its buttons in a static map shared with
 * HandbookFrontPageMenu.
 */
package net.bririro.steam_powered.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.bririro.steam_powered.SteamPoweredMod;
import net.bririro.steam_powered.network.HandbookFrontPageButtonMessage;
import net.bririro.steam_powered.world.inventory.HandbookFrontPageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HandbookFrontPageScreen extends AbstractContainerScreen<HandbookFrontPageMenu> {
	/**
	 * Static map owned by the menu class. Because it is shared, each init overwrites the entries
	 * under the same keys with the newest button objects.
	 */
	private final static HashMap<String, Object> guistate = HandbookFrontPageMenu.guistate;
	private final Level world;
	/**
	 * Position copied once from the container and passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_boiler;
	Button button_water_pump;
	Button button_cogbot;
	Button button_triwheeler;
	Button button_surface_crawler;

	public HandbookFrontPageScreen(HandbookFrontPageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class centres this 176 by 166 image to compute the left and top origin. Every
		// texture, label and button offset in this screen is relative to that origin, even where
		// it falls outside the image.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public boolean m_7043_() {
		return true;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the background first, then the base render (textures, labels, widgets),
		// then hovered tooltips, so the tooltips draw on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The book texture is 310 by 194 and is drawn 67 left of and 21 above the origin. It
		// therefore reaches origin x+243 and y+173, well beyond the 176 by 166 image area.
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/handbook.png"), this.f_97735_ - 67,
				this.f_97736_ - 21, 0, 0, 310, 194, 310, 194);
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/logo.png"), this.f_97735_ - 41,
				this.f_97736_ - 8, 0, 0, 100, 46, 100, 46);
		// The five backdrops step down at y offsets 1, 25, 51, 77 and 103. Each button in init
		// sits 8 pixels right of and 4 pixels below its backdrop; for example, boiler is at 29
		// over backdrop 25.
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/front_page_button.png"),
				this.f_97735_ + 101, this.f_97736_ + 1, 0, 0, 105, 20, 105, 20);
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/front_page_button.png"),
				this.f_97735_ + 101, this.f_97736_ + 25, 0, 0, 105, 20, 105, 20);
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/front_page_button.png"),
				this.f_97735_ + 101, this.f_97736_ + 51, 0, 0, 105, 20, 105, 20);
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/front_page_button.png"),
				this.f_97735_ + 101, this.f_97736_ + 77, 0, 0, 105, 20, 105, 20);
		guiGraphics.m_280163_(new ResourceLocation("steam_powered:textures/screens/front_page_button.png"),
				this.f_97735_ + 101, this.f_97736_ + 103, 0, 0, 105, 20, 105, 20);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// Closes the container through the client player and returns true, so the base class
			// does not also handle Escape.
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
		// Label coordinates are relative to f_97735_ and f_97736_; -55 puts the text over the part of
		// the handbook texture left of that corner.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.steam_powered.handbook_front_page.label_this_handbook_will_provide_all_y"),
				-55, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.steam_powered.handbook_front_page.label_all_you_need_to_know_about_the"), -54,
				55, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.steam_powered.handbook_front_page.label_the_steam_powered_mod"), -55, 67,
				-12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons are created in index order, not top-to-bottom order. Boiler (0) is second from
		// the top at y+29, and water pump (1) is the top one at y+5. The index, not the position,
		// picks the action.
		this.button_boiler = new PlainTextButton(this.f_97735_ + 109, this.f_97736_ + 29, 56, 20,
				Component.m_237115_("gui.steam_powered.handbook_front_page.button_boiler"), e -> {
					// Sends the index and stored block position to the server, then runs the same
					// handler locally with the client player, so both sides act on the click.
					SteamPoweredMod.PACKET_HANDLER.sendToServer(new HandbookFrontPageButtonMessage(0, x, y, z));
					HandbookFrontPageButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}, this.f_96547_);
		guistate.put("button:button_boiler", this.button_boiler);
		// Registering the widget makes it drawn and clickable; the map entry alone does neither.
		this.m_142416_(this.button_boiler);
		this.button_water_pump = new PlainTextButton(this.f_97735_ + 109, this.f_97736_ + 5, 77, 20,
				Component.m_237115_("gui.steam_powered.handbook_front_page.button_water_pump"), e -> {
					SteamPoweredMod.PACKET_HANDLER.sendToServer(new HandbookFrontPageButtonMessage(1, x, y, z));
					HandbookFrontPageButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}, this.f_96547_);
		guistate.put("button:button_water_pump", this.button_water_pump);
		this.m_142416_(this.button_water_pump);
		this.button_cogbot = new PlainTextButton(this.f_97735_ + 109, this.f_97736_ + 55, 56, 20,
				Component.m_237115_("gui.steam_powered.handbook_front_page.button_cogbot"), e -> {
					SteamPoweredMod.PACKET_HANDLER.sendToServer(new HandbookFrontPageButtonMessage(2, x, y, z));
					HandbookFrontPageButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}, this.f_96547_);
		guistate.put("button:button_cogbot", this.button_cogbot);
		this.m_142416_(this.button_cogbot);
		// Widths differ per button (56, 77, 56, 82, 103), and each width sets that button's
		// clickable area.
		this.button_triwheeler = new PlainTextButton(this.f_97735_ + 109, this.f_97736_ + 81, 82, 20,
				Component.m_237115_("gui.steam_powered.handbook_front_page.button_triwheeler"), e -> {
					SteamPoweredMod.PACKET_HANDLER.sendToServer(new HandbookFrontPageButtonMessage(3, x, y, z));
					HandbookFrontPageButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}, this.f_96547_);
		guistate.put("button:button_triwheeler", this.button_triwheeler);
		this.m_142416_(this.button_triwheeler);
		this.button_surface_crawler = new PlainTextButton(this.f_97735_ + 109, this.f_97736_ + 107, 103, 20,
				Component.m_237115_("gui.steam_powered.handbook_front_page.button_surface_crawler"), e -> {
					SteamPoweredMod.PACKET_HANDLER.sendToServer(new HandbookFrontPageButtonMessage(4, x, y, z));
					HandbookFrontPageButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}, this.f_96547_);
		guistate.put("button:button_surface_crawler", this.button_surface_crawler);
		this.m_142416_(this.button_surface_crawler);
	}
}
