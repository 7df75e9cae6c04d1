/*
 * Item for a faction invitation whose stack data carries the keys FactionName, FactionColor,
 * FactionDesc and FactionPrefix. Using a bound invitation passes those values to
 * ClientHooks.openInvitation on the client. Using an unbound one sends the player a chat message
 * instead. The tooltip shows the faction name in its colour, with the prefix when present, plus a
 * hint line, or a single blank-form line when unbound.
 */
package com.brilatra.fractionmod.items;

import com.brilatra.fractionmod.client.ClientHooks;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;

public class InvitationItem extends Item {

    public InvitationItem() {
        super(new Item.Properties().m_41487_(64));
    }

    /**
     * Whether FactionName is present decides which branch runs, and the other keys are read only
     * when it is. Both branches return the same stack without changing it: the bound case returns
     * m_19090_, the empty case m_19100_.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Проверяем данные
        if (stack.m_41782_() && stack.m_41783_().m_128441_("FactionName")) {

            // Only the side where level.f_46443_ is true opens the screen; the other side just
            // returns the holder.
            if (level.f_46443_) {
                // Читаем ВСЕ данные
                String factionName = stack.m_41783_().m_128461_("FactionName");
                int color = stack.m_41783_().m_128451_("FactionColor");

                // A missing FactionDesc or FactionPrefix becomes an empty string, so
                // openInvitation never receives null for them.
                String desc = "";
                if (stack.m_41783_().m_128441_("FactionDesc")) {
                    desc = stack.m_41783_().m_128461_("FactionDesc");
                }
                String prefix = "";
                if (stack.m_41783_().m_128441_("FactionPrefix")) {
                    prefix = stack.m_41783_().m_128461_("FactionPrefix");
                }

                // The lambda below can capture only effectively final locals, and desc and prefix
                // are reassigned above, hence these copies.
                final String finalDesc = desc;
                final String finalPrefix = prefix;

                // DistExecutor runs the inner runnable only on the client distribution, and the
                // outer supplier keeps ClientHooks from being touched anywhere else.
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        ClientHooks.openInvitation(factionName, color, finalDesc, finalPrefix));
            }
            return InteractionResultHolder.m_19090_(stack);

        } else {
            if (level.f_46443_) {
                player.m_213846_(Component.m_237113_("§cЭто приглашение пустое (не привязано ни к какой фракции)."));
            }
            return InteractionResultHolder.m_19100_(stack);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("FactionName")) {
            String name = stack.m_41783_().m_128461_("FactionName");
            int color = stack.m_41783_().m_128451_("FactionColor");

            // Префикс в скобках
            String displayName = "Фракция: " + name;
            // An empty prefix adds nothing. For example, name North with prefix N gives "Фракция:
            // North [N]".
            if (stack.m_41783_().m_128441_("FactionPrefix")) {
                String p = stack.m_41783_().m_128461_("FactionPrefix");
                if (!p.isEmpty()) displayName += " [" + p + "]";
            }

            tooltipComponents.add(Component.m_237113_(displayName).m_130948_(Style.f_131099_.m_178520_(color)));
            tooltipComponents.add(Component.m_237113_("§7Нажмите ПКМ, чтобы просмотреть"));
        } else {
            tooltipComponents.add(Component.m_237113_("§7Пустой бланк"));
        }
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
