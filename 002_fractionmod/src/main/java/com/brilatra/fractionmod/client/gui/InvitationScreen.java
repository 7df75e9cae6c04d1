/*
 * Shows an invitation panel for joining a faction, with the faction name and an optional bracketed
 * prefix, a scrollable description box, and accept and decline buttons. m_7856_ centres a 280×220
 * panel, wraps the description and derives maxScroll. The drawing and mouse methods then read
 * those cached fields, so m_7856_ has to run before anything is drawn. Each button sends a
 * PacketInvitationAction with true or false to the server and then calls m_7379_. The wheel and
 * drag handlers share scrollOffset and clamp it to 0..maxScroll.
 */
package com.brilatra.fractionmod.client.gui;

import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketInvitationAction;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

public class InvitationScreen extends Screen {
    private final String factionName;
    private final int color;
    private final String description;
    private final String prefix;
    private final int panelWidth = 280;
    private final int panelHeight = 220;
    private List<FormattedCharSequence> wrappedDesc;
    /**
     * Vertical text shift in pixels, from 0 at the top of the description to maxScroll at its end.
     */
    private float scrollOffset = 0;
    /**
     * Set by a left click on the scroll bar and cleared on left-button release; drag events move
     * the text only while it is set.
     */
    private boolean isScrolling = false;
    /**
     * How far the wrapped text overflows the 70-pixel box; 0 means it fits, which disables the
     * bar, the wheel and the drag handling.
     */
    private int maxScroll = 0;
    /**
     * Rectangles cached by m_7856_ and reused for drawing and hit-testing.
     */
    private int textAreaX, textAreaY, textAreaWidth, textAreaHeight;
    private int scrollBarX, scrollBarY, scrollBarHeight;

    public InvitationScreen(String factionName, int color, String description, String prefix) {
        super(Component.m_237113_("Приглашение"));
        this.factionName = factionName;
        this.color = color;
        // A null description becomes empty so the wrapping in m_7856_ never receives null.
        this.description = description != null ? description : "";
        this.prefix = prefix;
    }

    @Override
    protected void m_7856_() {
        // Centres the panel; for example, a 480-wide screen gives x = (480 - 280) / 2 = 100.
        int x = (this.f_96543_ - panelWidth) / 2;
        int y = (this.f_96544_ - panelHeight) / 2;

        // The text box is inset 20 px on each side, making it 240 wide, and starts 85 px below the
        // panel top, under the title and the faction name.
        this.textAreaWidth = panelWidth - 40;
        this.textAreaHeight = 70;
        this.textAreaX = x + 20;
        this.textAreaY = y + 85;
        
        this.scrollBarHeight = textAreaHeight;
        // The bar sits 6 px right of the text box, at x + 266.
        this.scrollBarX = textAreaX + textAreaWidth + 6;
        this.scrollBarY = textAreaY;
        
        // Wraps 5 px narrower than the box to leave a margin before its right edge.
        this.wrappedDesc = this.f_96547_.m_92923_(Component.m_237113_(description), textAreaWidth - 5);
        // Each line takes f_92710_ plus 2 px, the same step the drawing loop uses; 10 lines with
        // f_92710_ of 9 give 110 px, so maxScroll = 110 - 70 = 40.
        int totalTextHeight = wrappedDesc.size() * (this.f_96547_.f_92710_ + 2);
        this.maxScroll = Math.max(0, totalTextHeight - textAreaHeight);

        int btnWidth = 120;
        // With buttons 120 px wide, accept at x + 15 and decline at x + 145 leave a 10 px gap
        // between them, 35 px above the panel bottom.
        int btnY = y + panelHeight - 35;
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("§aПРИНЯТЬ"), button -> {
            NetworkHandler.sendToServer(new PacketInvitationAction(true));
            this.m_7379_();
        }).m_252987_(x + 15, btnY, btnWidth, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("§cОТКЛОНИТЬ"), button -> {
            NetworkHandler.sendToServer(new PacketInvitationAction(false));
            this.m_7379_();
        }).m_252987_(x + panelWidth - 15 - btnWidth, btnY, btnWidth, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010, 0xD0101010);
        
        // Recomputed from the current screen size instead of cached; it lines up with the text-box
        // fields only while the size matches the one m_7856_ used.
        int x = (this.f_96543_ - panelWidth) / 2;
        int y = (this.f_96544_ - panelHeight) / 2;

        graphics.m_280509_(x, y, x + panelWidth, y + panelHeight, 0xFF212121);
        graphics.m_280637_(x, y, panelWidth, panelHeight, 0xFF4F4F4F);
        
        graphics.m_280509_(x, y, x + panelWidth, y + 30, 0xFF2D2D2D);
        graphics.m_280509_(x, y + 29, x + panelWidth, y + 30, 0xFF000000);
        graphics.m_280137_(this.f_96547_, "ОФИЦИАЛЬНОЕ ПРИГЛАШЕНИЕ", this.f_96543_ / 2, y + 10, 0xFFD700);

        graphics.m_280137_(this.f_96547_, "Вас приглашают вступить в ряды:", this.f_96543_ / 2, y + 45, 0xA0A0A0);
        
        String fullName = factionName;
        // A non-empty prefix follows the name, e.g. Name [TAG]; a null or empty prefix shows the
        // name alone.
        if (prefix != null && !prefix.isEmpty()) fullName += " [" + prefix + "]";

        graphics.m_280168_().m_85836_();
        // The name is drawn at 0,0 after moving the origin to the panel centre and scaling by 1.2,
        // so the centred text grows around the middle.
        graphics.m_280168_().m_85837_(this.f_96543_ / 2.0, y + 60, 0.0);
        graphics.m_280168_().m_85841_(1.2F, 1.2F, 1.2F);
        graphics.m_280137_(this.f_96547_, fullName, 0, 0, color);
        graphics.m_280168_().m_85849_();

        // The backdrop reaches 5 px around the text box and 12 px on the right so it also covers
        // the scroll bar column.
        graphics.m_280509_(textAreaX - 5, textAreaY - 5, textAreaX + textAreaWidth + 12, textAreaY + textAreaHeight + 5, 0xFF151515);
        graphics.m_280637_(textAreaX - 5, textAreaY - 5, textAreaWidth + 17, textAreaHeight + 10, 0xFF353535);
        
        // The rectangle given here is exactly the text box, matching the area whose scrolled lines
        // are drawn until m_280618_.
        graphics.m_280588_(textAreaX, textAreaY, textAreaX + textAreaWidth, textAreaY + textAreaHeight);
        
        graphics.m_280168_().m_85836_();
        // Lines keep their unscrolled y positions from textAreaY, and the -scrollOffset shift is
        // applied through the pose; m_85849_ below restores the pose before the bar is drawn.
        graphics.m_280168_().m_252880_(0.0F, -scrollOffset, 0.0F);
        
        int currentLineY = textAreaY;
        // Placeholder for when wrapping produced no lines.
        if (wrappedDesc.isEmpty()) {
            graphics.m_280056_(this.f_96547_, "§7(Нет описания)", textAreaX, currentLineY, 0xFFFFFF, false);
        } else {
            for (FormattedCharSequence line : wrappedDesc) {
                graphics.m_280649_(this.f_96547_, line, textAreaX, currentLineY, 0xFFFFAA, false);
                currentLineY += this.f_96547_.f_92710_ + 2;
            }
        }
        graphics.m_280168_().m_85849_();
        
        graphics.m_280618_();
        
        // Drawn only when the text overflows, which also makes totalH larger than textAreaHeight
        // and maxScroll non-zero for the divisions below.
        if (maxScroll > 0) {
            graphics.m_280509_(scrollBarX, scrollBarY, scrollBarX + 4, scrollBarY + scrollBarHeight, 0xFF000000);
            
            int totalH = wrappedDesc.size() * (this.f_96547_.f_92710_ + 2);
            // The thumb is the visible fraction of the text, never below 10 % of the bar; totalH
            // 110 gives 70/110 ≈ 0.64, a 44 px thumb.
            float ratio = (float) textAreaHeight / totalH;
            ratio = Mth.m_14036_(ratio, 0.1f, 1.0f);
            int thumbHeight = (int) (scrollBarHeight * ratio);
            
            // The thumb travels over the bar height minus its own height; with maxScroll 40 and
            // scrollOffset 20 it sits (70 - 44) * 0.5 = 13 px down.
            float scrollRatio = scrollOffset / maxScroll;
            int thumbY = scrollBarY + (int)((scrollBarHeight - thumbHeight) * scrollRatio);
            
            graphics.m_280509_(scrollBarX, thumbY, scrollBarX + 4, thumbY + thumbHeight, 0xFFAAAAAA);
            // The lighter inner fill is one pixel narrower and shorter, leaving a grey edge on the
            // right and bottom.
            graphics.m_280509_(scrollBarX, thumbY, scrollBarX + 3, thumbY + thumbHeight - 1, 0xFFFFFFFF);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (maxScroll > 0) {
            // Each unit of delta moves the text 16 px, and positive delta moves toward the top;
            // the clamp stops it at either end.
            scrollOffset = (float) Mth.m_14008_(scrollOffset - delta * 16, 0, maxScroll);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && maxScroll > 0) {
            // The hit area runs 2 px past each side of the 4 px bar over its full height; a hit
            // returns true without calling super.
            if (mouseX >= scrollBarX - 2 && mouseX <= scrollBarX + 6 &&
                mouseY >= scrollBarY && mouseY <= scrollBarY + scrollBarHeight) {
                isScrolling = true;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releasing the left button ends dragging even if the press began elsewhere.
        if (button == 0) isScrolling = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (isScrolling && maxScroll > 0) {
            float deltaY = (float) dragY;
            // Drag distance is scaled by maxScroll / bar height and then by 4; with maxScroll 140
            // and a 70 px bar, one pixel of drag moves the text 8 px, clamped to 0..maxScroll.
            float scrollPerPixel = (float) maxScroll / scrollBarHeight;
            scrollOffset = Mth.m_14036_(scrollOffset + deltaY * scrollPerPixel * 4.0f, 0.0f, maxScroll);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_7043_() { return false; }
}
