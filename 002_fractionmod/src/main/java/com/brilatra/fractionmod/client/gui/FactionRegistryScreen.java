/*
 * Shows the faction ranking from PacketSendRanking as a scrollable list inside a fixed-width
 * column centred on the screen, and asks the server for a faction's details when its row is
 * clicked. m_7856_ wraps each ranking entry in a FactionEntry whose rank is its 1-based position,
 * so the order the data arrives in decides the ranks. m_88315_ paints the column background, then
 * the list, then the header and footer on top of it. Each FactionEntry draws its own row and sends
 * PacketRequestFactionInfo with the faction name on a left click.
 */
package com.brilatra.fractionmod.client.gui;

import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketRequestFactionInfo;
import com.brilatra.fractionmod.network.packets.PacketSendRanking;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public class FactionRegistryScreen extends Screen {
    /**
     * The constructor assigns the list as given, and its order is taken as the ranking order.
     */
    private final List<PacketSendRanking.RankingEntry> data;
    private FactionList list;
    
    private static final int WINDOW_WIDTH = 340;
    private static final int HEADER_HEIGHT = 40;
    private static final int FOOTER_HEIGHT = 30;
    private static final int ROW_HEIGHT = 28;

    public FactionRegistryScreen(List<PacketSendRanking.RankingEntry> data) {
        super(Component.m_237113_("ПОЛИТИЧЕСКАЯ СВОДКА"));
        this.data = data;
    }

    @Override
    protected void m_7856_() {
        // The list starts 10 px below the 40 px header and stops 5 px above the footer; with a
        // screen 270 tall that is rows between y 50 and 235.
        int listTop = HEADER_HEIGHT + 10;
        int listBottom = this.f_96544_ - FOOTER_HEIGHT - 5;
        int listWidth = WINDOW_WIDTH - 20;
        // The list is 20 px narrower than the window, so centring it leaves 10 px on each side: at
        // width 480 the window spans 70 to 410 and the list starts at 80.
        int listLeft = (this.f_96543_ - listWidth) / 2;
        
        this.list = new FactionList(this.f_96541_, listWidth, this.f_96544_, listTop, listBottom, ROW_HEIGHT);
        this.list.m_93507_(listLeft); 
        
        for (int i = 0; i < data.size(); i++) {
            // The rank is the index plus one, so the first entry received is shown as rank 1.
            this.list.addRankingEntry(new FactionEntry(data.get(i), i + 1));
        }
        
        this.m_7787_(this.list);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        
        int boxLeft = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int boxRight = boxLeft + WINDOW_WIDTH;
        // The window column runs the whole screen height; the header and footer are drawn inside
        // it rather than outside.
        int boxTop = 0;
        int boxBottom = this.f_96544_;

        // Полупрозрачный фон
        guiGraphics.m_280509_(boxLeft, boxTop, boxRight, boxBottom, 0xE5050505); 
        
        // Границы окна
        guiGraphics.m_280509_(boxLeft - 1, boxTop, boxLeft, boxBottom, 0xFF303030);
        guiGraphics.m_280509_(boxRight, boxTop, boxRight + 1, boxBottom, 0xFF303030);

        // The list is painted before the header and footer, so both are drawn over any rows
        // scrolled beneath them.
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        // HEADER
        guiGraphics.m_280024_(boxLeft, 0, boxRight, HEADER_HEIGHT, 0xFF151515, 0xE5050505);
        guiGraphics.m_280509_(boxLeft, HEADER_HEIGHT, boxRight, HEADER_HEIGHT + 1, 0xFF00AAAA);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);
        
        // Column labels; the K / D and СИЛА labels are placed from the right edge, like the stats
        // in each row.
        int headerY = 28;
        guiGraphics.m_280488_(this.f_96547_, "#", boxLeft + 25, headerY, 0x666666);
        guiGraphics.m_280488_(this.f_96547_, "ФРАКЦИЯ", boxLeft + 70, headerY, 0x666666);
        guiGraphics.m_280488_(this.f_96547_, "K / D", boxRight - 90, headerY, 0x666666);
        guiGraphics.m_280488_(this.f_96547_, "СИЛА", boxRight - 40, headerY, 0x666666);
        
        // FOOTER
        int footerY = this.f_96544_ - FOOTER_HEIGHT;
        guiGraphics.m_280509_(boxLeft, footerY, boxRight, footerY + 1, 0xFF303030);
        String footerText = "Нажмите на фракцию для подробностей";
        guiGraphics.m_280137_(this.f_96547_, footerText, this.f_96543_ / 2, this.f_96544_ - 20, 0x444444);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * Inner list that only adds entries through addRankingEntry and overrides two layout values
     * based on the window constants.
     */
    class FactionList extends ObjectSelectionList<FactionEntry> {
        public FactionList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
            super(mc, width, height, top, bottom, itemHeight);
            this.m_93488_(false);
            this.m_93496_(false);
            this.m_93473_(false, 0);
        }
        
        public void addRankingEntry(FactionEntry entry) { this.m_7085_(entry); }
        /**
         * 340 - 30 gives 310 for m_5759_, and m_5756_ returns a position six pixels right of the
         * list's right edge.
         */
        @Override public int m_5759_() { return WINDOW_WIDTH - 30; }
        @Override protected int m_5756_() { return this.getLeft() + this.getWidth() + 6; }
    }

    /**
     * A non-static inner class, so it reaches the enclosing screen's f_96547_ through
     * FactionRegistryScreen.this for every text it draws.
     */
    class FactionEntry extends ObjectSelectionList.Entry<FactionEntry> {
        private final PacketSendRanking.RankingEntry entry;
        private final int rank;

        public FactionEntry(PacketSendRanking.RankingEntry entry, int rank) {
            this.entry = entry;
            this.rank = rank;
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // ВЕРТИКАЛЬНЫЕ ОТСТУПЫ: Текст сдвинут на 10 пикселей вниз от верхней границы ячейки
            int textY = top + 10;
            
            // A faint white tint spans the whole cell while hovered.
            if (hovered) {
                guiGraphics.m_280509_(left, top, left + width, top + height, 0x1AFFFFFF);
            }

            // One-pixel separator along the bottom of the cell, inset 10 px from both sides.
            guiGraphics.m_280509_(left + 10, top + height - 1, left + width - 10, top + height, 0x11FFFFFF);

            // РАНГ
            int rankColor = 0x666666;
            // Only ranks 1 to 3 get their own colours; every later rank stays grey.
            if (rank == 1) rankColor = 0xFFFFD700;
            else if (rank == 2) rankColor = 0xFFC0C0C0;
            else if (rank == 3) rankColor = 0xFFCD7F32;

            guiGraphics.m_280137_(FactionRegistryScreen.this.f_96547_, String.valueOf(rank), left + 15, textY, rankColor);

            // НАЗВАНИЕ
            int nameColor = 0xDDDDDD;
            String relationSuffix = "";
            int accentColor = 0;

            // Relation codes other than 0, 1 and 2 keep the default light grey name, add no suffix
            // and leave accentColor at 0.
            switch (entry.relation) {
                case 0: // OWN
                    nameColor = 0xFFAA00; relationSuffix = " [ВЫ]"; accentColor = 0xFFFFAA00;
                    break;
                case 1: // ALLY
                    nameColor = 0x55FF55; relationSuffix = " [СОЮЗ]"; accentColor = 0xFF55FF55;
                    break;
                case 2: // ENEMY
                    nameColor = 0xFF5555; relationSuffix = " [ВРАГ]"; accentColor = 0xFFFF5555;
                    break;
            }

            // accentColor 0 means no stripe, so the 2 px side bar appears only for the three
            // handled relations.
            if (accentColor != 0) guiGraphics.m_280509_(left, top + 4, left + 2, top + height - 4, accentColor);
            guiGraphics.m_280488_(FactionRegistryScreen.this.f_96547_, entry.name + relationSuffix, left + 40, textY, nameColor);

            // СТАТИСТИКА
            int statsX = left + width - 90;
            String kStr = String.valueOf(entry.kills);
            // The slash and deaths are placed from the measured kills width: if "12" is w pixels
            // wide, the slash goes at statsX + w + 2 and the deaths at statsX + w + 8.
            int kWidth = FactionRegistryScreen.this.f_96547_.m_92895_(kStr);
            guiGraphics.m_280488_(FactionRegistryScreen.this.f_96547_, kStr, statsX, textY, 0x55FF55);
            guiGraphics.m_280488_(FactionRegistryScreen.this.f_96547_, "/", statsX + kWidth + 2, textY, 0x444444);
            guiGraphics.m_280488_(FactionRegistryScreen.this.f_96547_, String.valueOf(entry.deaths), statsX + kWidth + 8, textY, 0xFF5555);

            // СИЛА
            guiGraphics.m_280137_(FactionRegistryScreen.this.f_96547_, String.valueOf(entry.power), left + width - 20, textY, 0xFFFF55);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Only button 0 plays the click sound and sends the request, returning true; any other
            // button returns false.
            if (button == 0) {
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                NetworkHandler.sendToServer(new PacketRequestFactionInfo(entry.name));
                return true;
            }
            return false;
        }

        /**
         * Returns the plain faction name, without the relation suffix drawn in the row.
         */
        @Override public Component m_142172_() { return Component.m_237113_(entry.name); }
    }
}
