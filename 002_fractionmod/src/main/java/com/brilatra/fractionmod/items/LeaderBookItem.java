/*
 * Item that, when used on the client, opens the faction creation screen through ClientHooks and
 * leaves the held stack unchanged on both sides.
 */
package com.brilatra.fractionmod.items;

import com.brilatra.fractionmod.client.ClientHooks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class LeaderBookItem extends Item {
    public LeaderBookItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level.f_46443_) {
            // The supplier returns a method reference, so ClientHooks is reached only when
            // DistExecutor runs it on the client distribution.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientHooks::openFactionCreation);
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
