/*
 * Shows the settlement's seven construction projects as a two-column grid of cards. A permitted
 * player can start a project there, or hand in resources for the one being built, and each card
 * shows its timer, progress bar and requirement tooltip. Data comes in through the constructor or
 * refreshData; both reset openTime, and refreshData also reruns m_7856_ so the buttons match the
 * new state. m_7856_ and m_88315_ each keep their own copy of the project id list and use the same
 * grid arithmetic, so the two must change together. Texts, requirements and durations come from
 * FactionProjects, and actions go to the server as NetworkHandler packets.
 */
package com.brilatra.fractionmod.client.gui;

import com.brilatra.fractionmod.data.FactionProjects;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketContributeResource;
import com.brilatra.fractionmod.network.packets.PacketSelectProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

@SuppressWarnings("null")
public class FactionProjectsScreen extends Screen {

    private final Screen parentScreen;
    private final int factionColor;

    /**
     * A project counts as active only by having a key here; the value is counted down against
     * openTime in m_88315_.
     */
    private Map<String, Long> activeProjects; // ID -> time left (ms) when received
    /**
     * Null means nothing is under construction; while it is non-null the hand-in button is added
     * and no start buttons are built.
     */
    private String buildingProjectId;
    /**
     * Resource key to amount delivered; keys missing from the map count as 0 in both the progress
     * bar and the tooltip.
     */
    private Map<String, Integer> buildingProgress;
    /**
     * refreshData never changes this, so the start buttons can only be granted or withdrawn by
     * opening a new screen.
     */
    private final boolean canStartProjects;

    /**
     * openTime is set on opening and again whenever the data is replaced; each timer subtracts the
     * time elapsed since this moment from the value received with the data.
     */
    private long openTime;

    /**
     * Panel size in pixels; m_7856_ derives leftPos and topPos from it, and every element is drawn
     * offset from those two.
     */
    private int imageWidth = 420;
    private int imageHeight = 240;
    private int leftPos;
    private int topPos;

    public FactionProjectsScreen(Screen parentScreen, int factionColor, Map<String, Long> activeProjects, String buildingProjectId, Map<String, Integer> buildingProgress, boolean canStartProjects) {
        super(Component.m_237113_("Стройка Века"));
        this.parentScreen = parentScreen;
        this.factionColor = factionColor;
        this.activeProjects = activeProjects;
        this.buildingProjectId = buildingProjectId;
        this.buildingProgress = buildingProgress;
        this.canStartProjects = canStartProjects;
        this.openTime = System.currentTimeMillis();
    }

    /**
     * Buttons are only created inside m_7856_, so it is called after the fields are replaced to
     * build them from the new buildingProjectId and activeProjects.
     */
    public void refreshData(Map<String, Long> activeProjects, String buildingProjectId, Map<String, Integer> buildingProgress) {
        this.activeProjects = activeProjects;
        this.buildingProjectId = buildingProjectId;
        this.buildingProgress = buildingProgress;
        this.openTime = System.currentTimeMillis();
        this.m_169413_();
        this.m_7856_();
    }

    @Override
    protected void m_7856_() {
        // Centres the panel, e.g. a 480 by 270 area gives leftPos 30 and topPos 15.
        this.leftPos = (this.f_96543_ - imageWidth) / 2;
        this.topPos = (this.f_96544_ - imageHeight) / 2;

        this.m_142416_(Button.m_253074_(Component.m_237113_("Назад"), btn -> this.f_96541_.m_91152_(parentScreen))
            .m_252987_(leftPos + 10, topPos + imageHeight - 28, 60, 20).m_253136_());

        if (buildingProjectId != null) {
            // The packet carries no fields, so this screen does not choose which resource or how
            // much is handed in.
            this.m_142416_(Button.m_253074_(Component.m_237113_("СДАТЬ ИЗ РУК"), btn -> NetworkHandler.sendToServer(new PacketContributeResource()))
                .m_252987_(leftPos + imageWidth - 130, topPos + imageHeight - 28, 120, 20).m_253136_());
        }

        if (canStartProjects && buildingProjectId == null) {
            int startX = leftPos + 10;
            int startY = topPos + 35;
            int colWidth = 195;
            int rowHeight = 35;
            // Must hold the same ids in the same order as the array in m_88315_, or a start button
            // would sit on the wrong card.
            String[] projects = {"hydro", "storage", "bath", "sports_field", "kolkhoz", "library", "medbay"};
            
            for (int i = 0; i < projects.length; i++) {
                String id = projects[i];
                int col = i % 2;
                int row = i / 2;
                // Index 1 lands in column 1 at startX + 205 and row 0; index 6 ("medbay") wraps to
                // column 0, row 3, y = startY + 105.
                int x = startX + col * (colWidth + 10);
                int y = startY + row * rowHeight;

                boolean isActive = activeProjects.containsKey(id);
                if (!isActive) {
                    Button startBtn = Button.m_253074_(Component.m_237113_("НАЧАТЬ"), btn -> {
                        NetworkHandler.sendToServer(new PacketSelectProject(id));
                        // Setting the field locally makes the next frame draw this card as under
                        // construction; the buttons themselves change only when m_7856_ runs again
                        // through refreshData.
                        this.buildingProjectId = id; 
                    }).m_252987_(x + colWidth - 46, y + 4, 42, 18).m_253136_();
                    this.m_142416_(startBtn);
                }
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280024_(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xF51A1A1A, 0xF5050505);
        guiGraphics.m_280637_(leftPos, topPos, imageWidth, imageHeight, factionColor);
        guiGraphics.m_280637_(leftPos - 1, topPos - 1, imageWidth + 2, imageHeight + 2, 0xAA000000);
        guiGraphics.m_280137_(this.f_96547_, "§6§lПЛАН ЗАСТРОЙКИ ПОСЕЛЕНИЯ", leftPos + imageWidth / 2, topPos + 12, 0xFFFFFF);

        int startX = leftPos + 10;
        int startY = topPos + 35;
        int colWidth = 195;
        int rowHeight = 35;

        List<FormattedCharSequence> tooltipToDraw = null;

        String[] projects = {"hydro", "storage", "bath", "sports_field", "kolkhoz", "library", "medbay"};
        String[] titles = {
            "Гидроузел", "Склад завхоза", "Банька-парилка", "Спортплощадка",
            "Колхоз", "Библиотека", "Медсанчасть"
        };

        for (int i = 0; i < projects.length; i++) {
            String id = projects[i];
            String title = titles[i];
            int col = i % 2;
            int row = i / 2;
            int x = startX + col * (colWidth + 10);
            int y = startY + row * rowHeight;

            boolean isActive = activeProjects.containsKey(id);
            boolean isBuilding = id.equals(buildingProjectId);

            // Рисуем фон карточки
            int bgColor = isActive ? 0x6055FFFF : (isBuilding ? 0x60FFFF55 : 0x30000000);

            // The background and frame check isActive first, while the prefix below checks
            // isBuilding first, so a card that is both gets the active colours with the building
            // marker.
            guiGraphics.m_280509_(x, y, x + colWidth, y + 30, bgColor);
            guiGraphics.m_280637_(x, y, colWidth, 30, isActive ? 0xFF55FFFF : (isBuilding ? 0xFFFFFF55 : 0xFF333333));
            
            String prefix = isBuilding ? "§e▶ " : (isActive ? "§b✔ " : "§7○ ");
            guiGraphics.m_280488_(this.f_96547_, prefix + title, x + 6, y + 6, 0xFFFFFF);

            if (isActive) {
                // E.g. 7,200,000 ms received and 600,000 ms elapsed since openTime gives
                // 6,600,000, shown as "01h 50m"; once it reaches zero the timer is hidden but the
                // card keeps its active look until new data arrives.
                long timeLeftMs = activeProjects.get(id) - (System.currentTimeMillis() - openTime);
                if (timeLeftMs > 0) {
                    guiGraphics.m_280488_(this.f_96547_, "§7" + formatTime(timeLeftMs), x + colWidth - 85, y + 6, 0xAAAAAA);
                }
            }

            // Индикатор прогресса
            if (isBuilding) {
                renderMiniProgress(guiGraphics, id, x + 6, y + 20, colWidth - 12);
            }

            // Проверка наведения мыши (Tooltip)
            if (mouseX >= x && mouseX <= x + colWidth && mouseY >= y && mouseY <= y + 30) {
                tooltipToDraw = new ArrayList<>();
                tooltipToDraw.add(Component.m_237113_("§6" + title).m_7532_());
                // The description is wrapped to lines at most 220 wide before it joins the
                // tooltip.
                tooltipToDraw.addAll(this.f_96547_.m_92923_(Component.m_237113_("§7" + FactionProjects.getDescription(id)), 220));
                tooltipToDraw.add(Component.m_237113_("").m_7532_());
                tooltipToDraw.add(Component.m_237113_("§eНеобходимые ресурсы:").m_7532_());
                
                Map<String, Integer> reqs = FactionProjects.getRequirements(id);
                for (Map.Entry<String, Integer> entry : reqs.entrySet()) {
                    String resName = FactionProjects.getResourceName(entry.getKey());
                    int needed = entry.getValue();
                    // The current amount is read from buildingProgress for whichever card is
                    // hovered.
                    int current = buildingProgress.getOrDefault(entry.getKey(), 0);
                    tooltipToDraw.add(Component.m_237113_(String.format("§8- %s: §f%d§7/§f%d", resName, current, needed)).m_7532_());
                }
                tooltipToDraw.add(Component.m_237113_("").m_7532_());
                tooltipToDraw.add(Component.m_237113_("§7Срок службы: §e" + FactionProjects.getDuration(id) + " ч.").m_7532_());
            }
        }

        // The tooltip list is only collected in the loop and drawn after this call, so it is
        // painted last in the frame.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        if (tooltipToDraw != null) {
            guiGraphics.m_280245_(this.f_96547_, tooltipToDraw, mouseX, mouseY);
        }
    }

    /**
     * Sums every required amount and every delivered amount for the project into one ratio rather
     * than tracking each resource separately.
     */
    private void renderMiniProgress(GuiGraphics g, String id, int x, int y, int width) {
        Map<String, Integer> reqs = FactionProjects.getRequirements(id);
        int totalNeeded = 0;
        int totalCurrent = 0;
        for (Map.Entry<String, Integer> entry : reqs.entrySet()) {
            totalNeeded += entry.getValue();
            totalCurrent += buildingProgress.getOrDefault(entry.getKey(), 0);
        }
        // An empty requirement map leaves totalNeeded at 0; returning here keeps the division
        // below from running on it.
        if (totalNeeded <= 0) return;
        float progress = (float) totalCurrent / (float) totalNeeded;
        g.m_280509_(x, y, x + width, y + 3, 0xFF222222);
        // E.g. 75 delivered out of 150 needed gives 0.5, and with the 183 px width from m_88315_
        // the yellow fill spans 91 px.
        g.m_280509_(x, y, x + (int)(width * progress), y + 3, 0xFFFFFF55);
    }

    /**
     * Integer division drops leftover seconds, and hours are not wrapped at 24: 5,430,000 ms
     * becomes "01h 30m", and 90,000,000 ms becomes "25h 00m".
     */
    private String formatTime(long ms) {
        long totalSecs = ms / 1000;
        long hours = totalSecs / 3600;
        long mins = (totalSecs % 3600) / 60;
        return String.format("%02dh %02dm", hours, mins);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
