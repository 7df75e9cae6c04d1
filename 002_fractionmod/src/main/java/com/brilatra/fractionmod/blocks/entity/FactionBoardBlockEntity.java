/*
 * Block entity for a faction board that keeps one owner UUID, saves it under the "Owner" tag and
 * sends it to clients. setOwner stores the owner and marks the entity changed. When the level is
 * set and not client side, it also moves the owner's faction home to this board if the owner leads
 * that faction, then triggers a block update. The update tag is built by the same save method, so
 * clients read the owner back through the load method.
 */
package com.brilatra.fractionmod.blocks.entity;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.init.ModBlockEntities;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FactionBoardBlockEntity extends BlockEntity {

    /**
     * Null until setOwner runs or a load finds the key; while it is null, isOwner returns false
     * for every UUID.
     */
    private UUID ownerUUID;

    public FactionBoardBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.FACTION_BOARD_BE.get(), pPos, pBlockState);
    }

    public void setOwner(UUID owner) {
        this.ownerUUID = owner;
        this.m_6596_(); // Сохраняем данные

        // Если мы на сервере, обновляем сами себя
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {

            // --- Обновляем точку Дома в фракции ---
            FactionManager manager = FactionManager.get(this.f_58857_);
            Faction faction = manager.getPlayerFaction(owner);

            if (faction != null) {
                // Проверяем, что это Глава фракции
                if (faction.getOwner().equals(owner)) {
                    // The home keeps this block's position together with the string from the
                    // level's m_46472_().m_135782_(), so the home also records which level the
                    // board is in.
                    faction.setHome(this.f_58858_, this.f_58857_.m_46472_().m_135782_().toString());
                    manager.m_77762_(); // Вызов markDirty
                }
            }

            // Отправляем пакет обновления на клиент
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public boolean isOwner(UUID playerUUID) {
        return this.ownerUUID != null && this.ownerUUID.equals(playerUUID);
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    // --- Сохранение и загрузка данных из памяти ---

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // With no "Owner" key the current value is kept, not cleared.
        if (pTag.m_128403_("Owner")) {
            this.ownerUUID = pTag.m_128342_("Owner");
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // No key is written while there is no owner, so a later load leaves the field null.
        if (this.ownerUUID != null) {
            pTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    // --- Синхронизация с клиентом ---

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Reusing the save method means the client gets the same "Owner" key that m_142466_ reads.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }
}
