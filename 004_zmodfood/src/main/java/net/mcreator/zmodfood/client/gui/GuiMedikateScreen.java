/*
 * Draws a fixed-size container panel for GuiMedikateMenu. The constructor copies the world, x, y,
 * z and player from the menu and sets the panel size. m_7286_ layers two textures at the panel
 * origin, m_280003_ draws one label, and m_7933_ takes key 256 before super sees it. Most other
 * overrides only call super.
 */
package net.mcreator.zmodfood.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.zmodfood.world.inventory.GuiMedikateMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GuiMedikateScreen extends AbstractContainerScreen<GuiMedikateMenu> {
	private static final HashMap<String, Object> guistate = GuiMedikateMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public GuiMedikateScreen(GuiMedikateMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// f_97726_ and f_97727_ are passed in m_7286_ as both sizes of the first texture, so that
		// texture follows any change here. The second texture stays fixed at 176 by 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public boolean m_7043_() {
		return true;
	}

	private static final ResourceLocation texture = new ResourceLocation("zmodfood:textures/screens/gui_medikate.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white, then turns on default blending so the
		// transparent pixels of both images show what lies beneath them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// Drawn second at the same origin, so this image covers the first wherever it is opaque.
		guiGraphics.m_280163_(new ResourceLocation("zmodfood:textures/screens/medkitgui2.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is handled here: the call on f_96541_.f_91074_ runs and true is returned, so
		// super never receives that key.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.zmodfood.gui_medikate.label_first_aid_bag"), 4, 3, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
