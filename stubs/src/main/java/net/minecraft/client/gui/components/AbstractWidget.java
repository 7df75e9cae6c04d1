// Stand-in for the client's widget: bounds, message, active, visible and focus; clicks inside it act.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	/**
	 * Unlike the real widget, there are no setters for x and y, so the position is fixed when the
	 * widget is created.
	 */
	private int x, y;
	protected int f_93618_;
	protected int f_93619_;
	private Component message;
	/** Whether it reacts. */
	public boolean f_93623_ = true;
	/** Whether it is shown. */
	public boolean f_93624_ = true;
	private boolean focused;
	protected boolean f_93622_;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public int m_5711_() {
		return f_93618_;
	}

	public int m_93694_() {
		return f_93619_;
	}

	public Component m_6035_() {
		return message;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (!f_93624_)
			return;
		f_93622_ = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
		m_87963_(graphics, mouseX, mouseY, partialTick);
	}

	/** Draws the widget. */
	protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	/** A left click inside an active, shown widget acts on it with the click sound. */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (button != 0 || !m_5953_(mouseX, mouseY))
			return false;
		Minecraft client = Minecraft.m_91087_();
		// With no client the click still acts, just silently; the real widget always plays the
		// sound through the client's sound manager.
		if (client != null)
			client.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0f));
		m_5716_(mouseX, mouseY);
		return true;
	}

	/** What a click does. */
	public void m_5716_(double mouseX, double mouseY) {
	}
}
