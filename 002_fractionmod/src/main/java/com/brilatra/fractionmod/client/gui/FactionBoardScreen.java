/*
 * Shows a read-only faction summary panel built entirely from values passed to the constructor: a
 * scaled title, a column of stat lines, a scrollable wrapped description on the left and a
 * scrollable member list on the right. m_7856_ centres the panel, wraps the description once into
 * cachedSplitDesc and adds two buttons that swap to the perks and projects screens. Those buttons
 * hand over this screen and the relevant data. The render method and m_6050_ each compute the same
 * box geometry on their own, and both rely on m_7856_ having filled cachedSplitDesc first. The two
 * scroll offsets are the only fields that change after construction.
 */
package com.brilatra.fractionmod.client.gui;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

public class FactionBoardScreen extends Screen {

    private final String factionName;
    private final String description;
    private final int color;
    
    private final String ownerName;
    private final String createdDate;
    private final int kills;
    private final int deaths;
    private final int warsWon;
    private final int power;
    /**
     * Keyed by perk id and only passed on to FactionPerksScreen, which treats a key's presence as
     * active and its value as remaining milliseconds at the moment that screen opens.
     */
    private final Map<String, Long> activePerks;
    private final Map<String, Long> activeProjects;
    private final String buildingProjectId;
    private final Map<String, Integer> buildingProgress;
    private final List<String> members;
    private final boolean canStartProjects;

    private int imageWidth = 320; 
    private int imageHeight = 210;
    private int leftPos, topPos;

    /**
     * Pixel offsets into the member list and the description. Only m_6050_ changes them, clamping
     * each to 0 through content height minus box height.
     */
    private float listScrollOffs = 0.0f; 
    private float descScrollOffs = 0.0f; // Scroll for description
    private List<FormattedCharSequence> cachedSplitDesc; // Cache wrapped text

    public FactionBoardScreen(String factionName, String description, int color, 
                              String ownerName, String createdDate,
                              int kills, int deaths, int warsWon, int power,
                              Map<String, Long> activePerks, 
                              Map<String, Long> activeProjects, 
                              String buildingProjectId, Map<String, Integer> buildingProgress,
                              List<String> members, boolean canStart) {
        super(Component.m_237113_("Faction Board"));
        this.factionName = factionName; this.description = description; this.color = color;
        this.ownerName = ownerName; this.createdDate = createdDate;
        this.kills = kills; this.deaths = deaths; this.warsWon = warsWon; this.power = power;
        this.activePerks = activePerks; this.activeProjects = activeProjects;
        this.buildingProjectId = buildingProjectId; this.buildingProgress = buildingProgress;
        this.members = members; this.canStartProjects = canStart;
    }

    @Override
    protected void m_7856_() {
        // Centring: with f_96543_ = 480 the panel starts at (480 - 320) / 2 = 80. Every later
        // coordinate is built from leftPos and topPos, including the scroll hit areas.
        this.leftPos = (this.f_96543_ - imageWidth) / 2;
        this.topPos = (this.f_96544_ - imageHeight) / 2;
        
        // A null description becomes an empty string so wrapping has a value to work on. Text is
        // wrapped to 125 pixels, inside the 140-pixel box, here rather than every frame.
        String safeDescription = description == null ? "" : description;
        
        // Calculate wrapped text once
        this.cachedSplitDesc = this.f_96547_.m_92923_(Component.m_237113_(safeDescription), 125);
        
        // Both buttons replace this screen with a child that receives this instance as its parent,
        // so going back reuses the same object. Its scroll offsets are kept because this method
        // does not reset them. The buttons sit in the bottom strip at topPos + 182.
        this.m_142416_(Button.m_253074_(Component.m_237113_("БОНУСЫ"), b -> 
            this.f_96541_.m_91152_(new FactionPerksScreen(this, color, power, activePerks))
        ).m_252987_(leftPos + 12, topPos + imageHeight - 28, 70, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("СТРОЙКА"), b -> 
            this.f_96541_.m_91152_(new FactionProjectsScreen(this, color, activeProjects, buildingProjectId, buildingProgress, canStartProjects))
        ).m_252987_(leftPos + 85, topPos + imageHeight - 28, 70, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics dg, int mouseX, int mouseY, float delta) {
        this.m_280273_(dg);
        // Gradient body, then a one-pixel frame in the faction colour, then a dark frame one pixel
        // further out.
        dg.m_280024_(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xF51A1A1A, 0xF5050505); 
        dg.m_280637_(leftPos, topPos, imageWidth, imageHeight, color);
        dg.m_280637_(leftPos - 1, topPos - 1, imageWidth + 2, imageHeight + 2, 0xAA000000);

        // The title is drawn at 1.6x by translating to the panel's top centre and scaling, so the
        // centred text is placed at origin 0,0. The push and pop keep the scale from affecting
        // later drawing.
        dg.m_280168_().m_85836_(); float sc = 1.6f; 
        dg.m_280168_().m_252880_(leftPos + imageWidth / 2f, topPos + 8, 0); 
        dg.m_280168_().m_85841_(sc, sc, 1.0f);
        dg.m_280137_(this.f_96547_, factionName, 0, 0, 0xFFFFFF); 
        dg.m_280168_().m_85849_();

        int leftPanelX = leftPos + 12;
        // Stat rows start 40 pixels below the top. The first two rows step by 12 and the later
        // ones by 10.
        int statY = topPos + 40;
        drawStatLine(dg, "Лидер:", ownerName, leftPanelX, statY, 0xFFD700);
        drawStatLine(dg, "Основана:", createdDate, leftPanelX, statY + 12, 0xAAAAAA);
        drawStatLine(dg, "Убийств:", String.valueOf(kills), leftPanelX, statY + 24, 0xFF5555);
        drawStatLine(dg, "Смертей:", String.valueOf(deaths), leftPanelX, statY + 34, 0xAAAAAA);
        drawStatLine(dg, "Войн:", String.valueOf(warsWon), leftPanelX, statY + 44, 0xFFAA00);
        drawStatLine(dg, "Влияние:", power + " ⭐", leftPanelX, statY + 54, 0xFFFF55);

        // --- DESCRIPTION WITH SCROLL ---
        int descTitleY = statY + 72;
        dg.m_280488_(this.f_96547_, "§e§nОписание фракции:", leftPanelX, descTitleY, 0xFFFFFF);
        
        int descBoxY = descTitleY + 12;
        // descBoxY is topPos + 124, so the box is 210 - 124 - 34 = 52 pixels tall, which leaves
        // room for the button row below it.
        int descBoxH = imageHeight - (descBoxY - topPos) - 34;
        
        // Background
        dg.m_280509_(leftPanelX - 4, descBoxY - 2, leftPanelX + 140 + 2, descBoxY + descBoxH + 2, 0x30000000);
        
        // Enable Scissor
        dg.m_280588_(leftPanelX, descBoxY, leftPanelX + 140, descBoxY + descBoxH);
        
        // Render Text with Offset
        int descStartY = descBoxY - (int)descScrollOffs;
        // Lines are 10 pixels apart and shifted up by the scroll offset. The scissor region hides
        // any line pushed outside the box.
        for (int i = 0; i < cachedSplitDesc.size(); i++) {
            dg.m_280648_(this.f_96547_, cachedSplitDesc.get(i), leftPanelX + 2, descStartY + (i * 10), 0xCCCCCC);
        }
        
        // Ends the scissor region opened above. Without this, the scrollbar and member list would
        // be clipped to the description box.
        dg.m_280618_();
        
        // Draw Desc Scrollbar
        int descContentH = cachedSplitDesc.size() * 10 + 10;
        // Content height adds 10 pixels of padding. With the 52-pixel box, the bar first appears
        // at 5 wrapped lines (60 > 52, max scroll 8).
        drawScrollBar(dg, leftPanelX + 140 + 4, descBoxY, descBoxH, descContentH, descScrollOffs, 0xFFFFFF);

        // --- MEMBER LIST (Right) ---
        int rightPanelX = leftPos + 170;
        int rightPanelW = 135;
        int listY = topPos + 40;
        // listH is 160. The list only scrolls once members*12+5 exceeds it, which starts at 13
        // members (161, range 1).
        int listH = imageHeight - 50;

        dg.m_280488_(this.f_96547_, "§eСостав [" + members.size() + "]", rightPanelX, topPos + 28, 0xFFFFFF);
        dg.m_280509_(rightPanelX, listY, rightPanelX + rightPanelW, listY + listH, 0x40000000);
        dg.m_280637_(rightPanelX, listY, rightPanelW, listH, 0xFF333333);

        // The clip sits one pixel inside the frame so scrolled rows never draw over the border.
        dg.m_280588_(rightPanelX + 1, listY + 1, rightPanelX + rightPanelW - 1, listY + listH - 1);

        int itemH = 12;
        // Rows start 2 pixels below the frame top and move up by the list offset.
        int listStartY = listY + 2 - (int)listScrollOffs;

        for (int i = 0; i < members.size(); i++) {
            String rawName = members.get(i);
            int rowY = listStartY + (i * itemH);
            // Even-indexed rows get a faint stripe that spans the full row height.
            if (i % 2 == 0) dg.m_280509_(rightPanelX + 1, rowY - 1, rightPanelX + rightPanelW - 1, rowY + itemH - 1, 0x10FFFFFF);
            
            int nameColor = 0xBBBBBB;
            // A name containing ★ is gold and one containing ▲ is green. ★ is checked first, so a
            // name with both marks is gold.
            if (rawName.contains("★")) nameColor = 0xFFD700; 
            else if (rawName.contains("▲")) nameColor = 0x55FF55;

            dg.m_280488_(this.f_96547_, rawName, rightPanelX + 4, rowY, nameColor);
        }

        dg.m_280618_();

        // Draw List Scrollbar
        int listContentH = members.size() * itemH + 5;
        // The list bar sits 3 pixels inside the right edge and uses the faction colour, which
        // drawScrollBar makes opaque.
        drawScrollBar(dg, rightPanelX + rightPanelW - 3, listY, listH, listContentH, listScrollOffs, color);

        // Called last so the buttons appear on top of the panel.
        super.m_88315_(dg, mouseX, mouseY, delta);
    }

    private void drawStatLine(GuiGraphics g, String label, String value, int x, int y, int valColor) {
        // Labels get the grey formatting prefix. Values start 55 pixels to the right in their own
        // colour.
        g.m_280488_(this.f_96547_, "§7" + label, x, y, 0xFFFFFF); g.m_280488_(this.f_96547_, value, x + 55, y, valColor);
    }

    /**
     * Draws nothing when the content fits. Otherwise the thumb is height times height/content
     * long, with a minimum of 20. Its top travels over height - barH as offset goes from 0 to
     * maxScroll. Example: 8 description lines give content 90 in a 52 box, so maxScroll is 38 and
     * barH is max(20, 30) = 30. At offset 19 the thumb top is y + 0.5 * 22 = y + 11.
     */
    private void drawScrollBar(GuiGraphics g, int x, int y, int height, int contentHeight, float offset, int color) {
        int maxScroll = Math.max(0, contentHeight - height);
        if (maxScroll > 0) {
            g.m_280509_(x, y, x + 2, y + height, 0xFF222222);
            float ratio = (float) height / contentHeight;
            int barH = Math.max(20, (int)(height * ratio));
            int barY = y + (int)((offset / maxScroll) * (height - barH));
            // ORing with 0xFF000000 makes colours given without alpha fully opaque.
            g.m_280509_(x, barY, x + 2, barY + barH, 0xFF000000 | color);
        }
    }

    /**
     * Repeats the render method's geometry by hand: descBoxY is 124, descBoxH is 52, and the list
     * starts at x + 170 with height 160. Any layout change there must be mirrored here. Each step
     * moves 10 pixels per unit of delta, and positive delta lowers the offset.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Desc Scroll Area
        int leftPanelX = leftPos + 12;
        int descBoxY = topPos + 40 + 72 + 12;
        int descBoxH = imageHeight - (descBoxY - topPos) - 34;
        if (mouseX >= leftPanelX && mouseX <= leftPanelX + 140 && mouseY >= descBoxY && mouseY <= descBoxY + descBoxH) {
             int contentH = cachedSplitDesc.size() * 10 + 10; 
             int maxScroll = Math.max(0, contentH - descBoxH);
             // The event is consumed only when the description can scroll. Otherwise the same
             // position falls through to the list check and then to super.
             if (maxScroll > 0) { descScrollOffs = (float) Mth.m_14008_(descScrollOffs - (delta * 10.0), 0.0, maxScroll); return true; }
        }
        
        // List Scroll Area
        int rightPanelX = leftPos + 170;
        int listY = topPos + 40;
        int listH = imageHeight - 50;
        // Bounds are inclusive on every side. The two areas cannot overlap, because the
        // description ends at leftPos + 152 and the list starts at leftPos + 170.
        if (mouseX >= rightPanelX && mouseX <= rightPanelX + 135 && mouseY >= listY && mouseY <= listY + listH) {
            int contentH = members.size() * 12 + 5;
            int maxScroll = Math.max(0, contentH - listH);
            if (maxScroll > 0) { listScrollOffs = (float) Mth.m_14008_(listScrollOffs - (delta * 10.0), 0.0, maxScroll); return true; }
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override public boolean m_7043_() { return false; }
}
