/*
 * Shows a panel for RadioguiMenu with one text box and one button. m_7856_ builds both widgets at
 * offsets from f_97735_ and f_97736_ and stores them in the static guistate map shared with the
 * menu. Drawing, key handling and m_181908_ then use the Hz field, so they depend on m_7856_
 * having run first. Pressing the button sends button id 0 and the menu's x, y, z to the server and
 * also runs the same action on the client.
 */
package net.mcreator.zmodfood.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.zmodfood.ZmodfoodMod;
import net.mcreator.zmodfood.network.RadioguiButtonMessage;
import net.mcreator.zmodfood.world.inventory.RadioguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RadioguiScreen extends AbstractContainerScreen<RadioguiMenu> {
	/**
	 * This static map comes from RadioguiMenu, so every screen instance shares it; each run of
	 * m_7856_ overwrites the text:Hz and button:button_y entries.
	 */
	private static final HashMap<String, Object> guistate = RadioguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox Hz;
	Button button_y;

	public RadioguiScreen(RadioguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The width is 175, and the overlay in m_7286_ is drawn 175 by 166 starting one pixel left
		// of f_97735_.
		this.f_97726_ = 175;
		this.f_97727_ = 166;
	}

	@Override
	public boolean m_7043_() {
		return true;
	}

	private static final ResourceLocation texture = new ResourceLocation("zmodfood:textures/screens/radiogui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Hz is drawn after super, so it sits on top of whatever super drew, and it comes before
		// m_280072_.
		Hz.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);


		guiGraphics.m_280163_(new ResourceLocation("zmodfood:textures/screens/qaasdf.png"), this.f_97735_ - 1, this.f_97736_ + 0, 0, 0, 175, 166, 175, 166);
		
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While Hz reports m_93696_ as true, every key other than 256 goes only to Hz and its
		// result is returned, so super gets none of those keys.
		if (Hz.m_93696_())
			return Hz.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		Hz.m_94120_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The label x positions 7 and 131 match the text box offset 7 and the button offset 132
		// used in m_7856_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.zmodfood.radiogui.label_hz"), 7, 17, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.zmodfood.radiogui.label_accept"), 131, 17, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		Hz = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 28, 118, 18, Component.m_237115_("gui.zmodfood.radiogui.Hz"));
		Hz.m_94199_(32767);
		guistate.put("text:Hz", Hz);
		this.m_7787_(Hz);
		// The click sends RadioguiButtonMessage with id 0 and the menu's x, y, z through
		// PACKET_HANDLER, and it also calls handleButtonAction directly with the local player. The
		// action therefore runs on both the server and the client.
		button_y = Button.m_253074_(Component.m_237115_("gui.zmodfood.radiogui.button_y"), e -> {
			ZmodfoodMod.PACKET_HANDLER.sendToServer(new RadioguiButtonMessage(0, x, y, z));
			RadioguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 132, this.f_97736_ + 27, 30, 20).m_253136_();
		guistate.put("button:button_y", button_y);
		this.m_142416_(button_y);
	}
}
