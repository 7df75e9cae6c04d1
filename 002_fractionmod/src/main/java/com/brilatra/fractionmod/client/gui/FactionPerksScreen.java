/*
 * Lists every FactionPerks constant as a card in a two-column grid. Each card has a cost button
 * that sends PacketBuyPerk for its perk id, and a back button returns to the screen that opened
 * this one. Power and the perk map are fixed at construction, so m_7856_ decides each button's
 * enabled state once. Remaining time for active perks is recomputed each frame from openTime.
 * Hovering a card builds a tooltip that is drawn after the widgets.
 */
package com.brilatra.fractionmod.client.gui;

import com.brilatra.fractionmod.data.FactionPerks;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketBuyPerk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class FactionPerksScreen extends Screen {

    private final Screen parentScreen;
    private final int factionColor;
    private final int currentPower;
    private final Map<String, Long> activePerks;
    /**
     * Construction time in milliseconds. Values in activePerks are treated as remaining
     * milliseconds at this moment, and time elapsed since then is subtracted from them.
     */
    private final long openTime;

    private int imageWidth = 420;
    private int imageHeight = 240;
    private int leftPos, topPos;

    public FactionPerksScreen(Screen parentScreen, int factionColor, int currentPower, Map<String, Long> activePerks) {
        super(Component.m_237113_("Faction Perks"));
        this.parentScreen = parentScreen;
        this.factionColor = factionColor;
        this.currentPower = currentPower;
        this.activePerks = activePerks;
        this.openTime = System.currentTimeMillis();
    }

    @Override
    protected void m_7856_() {
        this.leftPos = (this.f_96543_ - imageWidth) / 2;
        this.topPos = (this.f_96544_ - imageHeight) / 2;

        // Returns to the exact screen instance that opened this one.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Назад"), b -> 
            this.f_96541_.m_91152_(parentScreen)
        ).m_252987_(leftPos + 10, topPos + imageHeight - 28, 60, 20).m_253136_());

        int startX = leftPos + 10;
        int startY = topPos + 30;
        int colWidth = 195;
        int rowHeight = 28;

        // Card placement: column i % 2, row i / 2, columns 205 pixels apart and rows 28 apart. For
        // example, index 3 sits at startX + 205, startY + 28. The render method repeats these
        // numbers, so the two must stay in step.
        FactionPerks[] perks = FactionPerks.values();
        for (int i = 0; i < perks.length; i++) {
            FactionPerks perk = perks[i];
            int col = i % 2;
            int row = i / 2;
            int x = startX + (col * (colWidth + 10));
            int y = startY + (row * rowHeight);

            boolean isActive = activePerks.containsKey(perk.id);
            boolean canAfford = currentPower >= perk.cost;

            // The button is 42 pixels wide and right-aligned 4 pixels inside the card. Each lambda
            // captures its own perk.
            Button buyBtn = Button.m_253074_(Component.m_237113_(perk.cost + " ⭐"), b -> {
                NetworkHandler.sendToServer(new PacketBuyPerk(perk.id));
            }).m_252987_(x + colWidth - 46, y + 2, 42, 20).m_253136_();

            // Enabled only when power covers the cost and the perk is not already active. This
            // comes from the constructor's snapshot, and pressing the button does not change this
            // screen's own data.
            buyBtn.f_93623_ = canAfford && !isActive;
            this.m_142416_(buyBtn);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280024_(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xF51A1A1A, 0xF5050505);
        guiGraphics.m_280637_(leftPos, topPos, imageWidth, imageHeight, factionColor);
        guiGraphics.m_280637_(leftPos - 1, topPos - 1, imageWidth + 2, imageHeight + 2, 0xAA000000);

        guiGraphics.m_280137_(this.f_96547_, "§eБОНУСЫ ФРАКЦИИ", leftPos + imageWidth / 2, topPos + 10, 0xFFFFFF);
        
        // The power readout sits to the right of the back button, which spans leftPos + 10 to +
        // 70.
        guiGraphics.m_280488_(this.f_96547_, "§7Ваше влияние: §e" + currentPower + " ⭐", leftPos + 80, topPos + imageHeight - 22, 0xFFFFFF);

        int startX = leftPos + 10;
        int startY = topPos + 30;
        int colWidth = 195;
        int rowHeight = 28;
        
        // The tooltip is filled at most once per frame, because cards are 195 wide with 10-pixel
        // gaps and 24 tall in 28-pixel rows, so no point falls on two cards.
        List<FormattedCharSequence> tooltipToDraw = null;

        FactionPerks[] perks = FactionPerks.values();
        for (int i = 0; i < perks.length; i++) {
            FactionPerks perk = perks[i];
            int col = i % 2;
            int row = i / 2;
            int x = startX + (col * (colWidth + 10));
            int y = startY + (row * rowHeight);

            boolean isActive = activePerks.containsKey(perk.id);
            
            // Active cards get a translucent green fill and a green border; other cards are dark
            // with a grey border.
            int bgColor = isActive ? 0x6055FF55 : 0x30000000; 
            
            guiGraphics.m_280509_(x, y, x + colWidth, y + 24, bgColor);
            guiGraphics.m_280637_(x, y, colWidth, 24, isActive ? 0xFF55FF55 : 0xFF333333);

            guiGraphics.m_280488_(this.f_96547_, "§f" + perk.name, x + 6, y + 8, 0xFFFFFF);
            
            if (isActive) {
                long timeEnd = activePerks.get(perk.id);
                // Example: a stored value of 90000 viewed 30 seconds after opening leaves 60000
                // ms, shown as 01:00. At zero or below, the card hides the timer.
                long timeLeftMs = timeEnd - (System.currentTimeMillis() - openTime);
                if (timeLeftMs > 0) {
                    String timeStr = formatTime(timeLeftMs);
                    guiGraphics.m_280488_(this.f_96547_, "§7" + timeStr, x + colWidth - 85, y + 8, 0xAAAAAA);
                }
            }

            if (mouseX >= x && mouseX <= x + colWidth && mouseY >= y && mouseY <= y + 24) {
                tooltipToDraw = new ArrayList<>();
                tooltipToDraw.add(Component.m_237113_("§e" + perk.name).m_7532_());
                tooltipToDraw.addAll(this.f_96547_.m_92923_(Component.m_237113_("§7" + perk.description), 200));
                tooltipToDraw.add(Component.m_237113_("").m_7532_());
                
                if (isActive) {
                    long timeEnd = activePerks.get(perk.id);
                    long timeLeftMs = timeEnd - (System.currentTimeMillis() - openTime);
                    // The tooltip shows "истекает..." once the remaining time reaches zero,
                    // instead of hiding the line.
                    String timeStr = timeLeftMs > 0 ? formatTime(timeLeftMs) : "истекает...";
                    tooltipToDraw.add(Component.m_237113_("§aДействует: §f" + timeStr).m_7532_());
                } else {
                    // Inactive perks show their duration in minutes instead of a countdown.
                    tooltipToDraw.add(Component.m_237113_("§8Длительность: " + perk.durationMin + " мин.").m_7532_());
                }
            }
        }
        
        // Widgets are drawn before the tooltip so the tooltip appears on top of the buttons.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        if (tooltipToDraw != null) {
            guiGraphics.m_280245_(this.f_96547_, tooltipToDraw, mouseX, mouseY);
        }
    }

    /**
     * Truncates to whole seconds, and minutes are not folded into hours: 61999 ms gives 01:01 and
     * one hour gives 60:00.
     */
    private String formatTime(long ms) {
        long totalSecs = ms / 1000;
        long mins = totalSecs / 60;
        long secs = totalSecs % 60;
        return String.format("%02d:%02d", mins, secs);
    }

    @Override
    public boolean m_7043_() { return false; }
}
