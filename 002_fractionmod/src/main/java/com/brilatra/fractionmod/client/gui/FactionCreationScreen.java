/*
 * Collects a new faction's name, short prefix, multi-line description and a colour from a fixed
 * palette, then sends them to the server in one PacketCreateFaction. m_7856_ places the three text
 * widgets and the submit button and records the colour grid origin. renderColorGrid and m_6375_
 * both derive swatch positions from that origin with the same formula, so drawn swatches and click
 * targets match. The selected index starts at 0 and changes only on a left click inside a swatch.
 */
package com.brilatra.fractionmod.client.gui;

import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketCreateFaction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public class FactionCreationScreen extends Screen {
    private EditBox nameField, prefixField;
    private MultiLineEditBox descField;
    private int selectedColorIndex = 0;
    
    /**
     * Fifteen RGB values without alpha, laid out five per row in three rows. The selected entry is
     * sent as is, and full alpha is added only when drawing.
     */
    private final int[] COLORS = {
        0xFF5555, 0xAA0000, 0xFFA055, 0xFFFF55, 
        0x55FF55, 0x00AA00, 0x55FFFF, 0x5555FF, 
        0x0000AA, 0xAA00AA, 0xFF55FF, 0xFFFFFF, 
        0xAAAAAA, 0x3F3F3F, 0x000000
    };

    private final int panelWidth = 340;
    private final int panelHeight = 230;
    
    private int colorGridX;
    private int colorGridY;
    private final int swatchSize = 15;

    public FactionCreationScreen() {
        super(Component.m_237113_("Создание Фракции"));
    }

    @Override
    protected void m_7856_() {
        // Centres the 340 by 230 panel. The render method recomputes the same origin every frame
        // instead of storing it.
        int x = (this.f_96543_ - panelWidth) / 2;
        int y = (this.f_96544_ - panelHeight) / 2;

        int leftColX = x + 15;
        int midY = y + 45;
        int colWidth = 140;

        this.nameField = new EditBox(this.f_96547_, leftColX, midY, colWidth, 20, Component.m_237113_("Name"));
        this.nameField.m_94199_(16);
        this.m_142416_(this.nameField);

        this.prefixField = new EditBox(this.f_96547_, leftColX, midY + 45, colWidth / 2, 20, Component.m_237113_("Tag"));
        this.prefixField.m_94199_(6);
        this.m_142416_(this.prefixField);

        this.colorGridX = leftColX;
        // The grid origin is stored because the render and click code need it, and both depend on
        // this method having run. It begins at y + 130, just under the colour label drawn at y +
        // 118.
        this.colorGridY = midY + 85;

        int rightColX = x + 170;
        int descWidth = 155;
        int descHeight = 135;

        this.descField = new MultiLineEditBox(this.f_96547_, rightColX, midY, descWidth, descHeight, 
            Component.m_237113_("Описание вашей идеологии..."), Component.m_237113_("Desc"));
        this.descField.m_239313_(2048); 
        this.m_142416_(this.descField);

        // Full-width submit button placed 35 pixels above the panel bottom, with 15-pixel margins
        // on each side.
        this.m_142416_(Button.m_253074_(Component.m_237113_("§lОСНОВАТЬ ГОСУДАРСТВО"), button -> {
            createFaction();
        }).m_252987_(x + 15, y + panelHeight - 35, panelWidth - 30, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        // Dims the whole screen behind the panel with a dark gradient.
        graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0xD0000000, 0xE0000000);

        int x = (this.f_96543_ - panelWidth) / 2;
        int y = (this.f_96544_ - panelHeight) / 2;

        graphics.m_280509_(x, y, x + panelWidth, y + panelHeight, 0xFF181818);
        graphics.m_280637_(x, y, panelWidth, panelHeight, 0xFF333333);
        // A 30-pixel header strip with a one-pixel gold rule along its bottom row.
        graphics.m_280509_(x, y, x + panelWidth, y + 30, 0xFF202020);
        graphics.m_280509_(x, y + 29, x + panelWidth, y + 30, 0xFFFFD700);

        graphics.m_280137_(this.f_96547_, "РЕГИСТРАЦИЯ НОВОЙ ФРАКЦИИ", this.f_96543_ / 2, y + 10, 0xFFD700);

        int leftColX = x + 15;
        graphics.m_280056_(this.f_96547_, "Название", leftColX, y + 34, 0xAAAAAA, false);
        graphics.m_280056_(this.f_96547_, "Префикс", leftColX, y + 79, 0xAAAAAA, false);
        graphics.m_280056_(this.f_96547_, "Выбор цвета", leftColX, y + 118, 0xAAAAAA, false);

        int rightColX = x + 170;
        graphics.m_280056_(this.f_96547_, "Описание фракции", rightColX, y + 34, 0xAAAAAA, false);

        renderColorGrid(graphics, mouseX, mouseY);

        // Called last so the text widgets and button draw over the panel.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void renderColorGrid(GuiGraphics graphics, int mouseX, int mouseY) {
        // Swatches step by swatchSize + 4 = 19 pixels. For example, index 7 lands at row 1, column
        // 2, which is 38 right and 19 down from the grid origin.
        for (int i = 0; i < COLORS.length; i++) {
            int row = i / 5;
            int col = i % 5;
            
            int cx = colorGridX + col * (swatchSize + 4);
            int cy = colorGridY + row * (swatchSize + 4);
            
            int color = COLORS[i] | 0xFF000000;
            
            graphics.m_280509_(cx, cy, cx + swatchSize, cy + swatchSize, color);
            
            // The selected swatch gets a white outline. The grey hover outline applies only to
            // other swatches, so selection always shows.
            if (i == selectedColorIndex) {
                graphics.m_280637_(cx - 1, cy - 1, swatchSize + 2, swatchSize + 2, 0xFFFFFFFF);
            } else if (mouseX >= cx && mouseX < cx + swatchSize && mouseY >= cy && mouseY < cy + swatchSize) {
                graphics.m_280637_(cx - 1, cy - 1, swatchSize + 2, swatchSize + 2, 0xFFAAAAAA);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button picks a colour. A swatch hit returns before super, so that click is
        // not passed to other widgets. The bounds are half-open, matching the hover test in
        // renderColorGrid.
        if (button == 0) {
             for (int i = 0; i < COLORS.length; i++) {
                int row = i / 5;
                int col = i % 5;
                int cx = colorGridX + col * (swatchSize + 4);
                int cy = colorGridY + row * (swatchSize + 4);

                if (mouseX >= cx && mouseX < cx + swatchSize && mouseY >= cy && mouseY < cy + swatchSize) {
                    selectedColorIndex = i;
                    // Используем UI_BUTTON_CLICK
                    Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private void createFaction() {
        String name = nameField.m_94155_();
        String prefix = prefixField.m_94155_();
        String desc = descField.m_239249_();
        
        // An empty name returns without sending anything, and the screen stays open.
        if (name.isEmpty()) return;
        // A missing prefix becomes the name's first three characters in upper case, or fewer for
        // short names: "north" gives "NOR" and "ab" gives "AB".
        if (prefix.isEmpty()) prefix = name.substring(0, Math.min(name.length(), 3)).toUpperCase();
        
        int color = COLORS[selectedColorIndex];
        
        NetworkHandler.sendToServer(new PacketCreateFaction(name, prefix, desc, color));
        this.m_7379_();
    }

    @Override public boolean m_7043_() { return false; }
}
