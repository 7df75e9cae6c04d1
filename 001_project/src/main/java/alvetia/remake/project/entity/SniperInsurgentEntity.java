/*
 * Sniper insurgent, reusing the rifle insurgent's goals, synced data, animation and procedure
 * hooks. It overrides four things: the config values applied to its attributes, the shot interval,
 * the round fired through m_6504_, and its own registered type in the spawn rule and dungeon list.
 * RangedAttackGoal reads these through virtual calls, so no goal code is duplicated.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.procedures.InsurgentNaturalEntitySpawningConditionProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The insurgent with a sniper rifle: its own config values, one sniper round every 60 ticks.
 */
public class SniperInsurgentEntity extends InsurgentEntity {
	public SniperInsurgentEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is ignored, and this always builds the SNIPER_INSURGENT type.
		this(AlvetiaModEntities.SNIPER_INSURGENT.get(), world);
	}

	public SniperInsurgentEntity(EntityType<SniperInsurgentEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void applyConfig() {
		// Called both from InsurgentEntity's constructor and after spawn finalisation, so the
		// sniper config values replace the defaults from createAttributes.
		applyConfig(AlvetiaConfigConfiguration.SNIPERINSURGENTHEALTHVALUE.get(), AlvetiaConfigConfiguration.SNIPERINSURGENTMOVEMENTVALUE.get(),
				AlvetiaConfigConfiguration.SNIPERINSURGENTFOLLOWVALUE.get());
	}

	@Override
	protected int attackInterval() {
		// Through the countdown in RangedAttackGoal this gives one shot every 60 ticks while the
		// target stays in sight.
		return 60;
	}

	@Override
	public void m_6504_(LivingEntity target, float f) {
		// Fires a sniper round instead of a rifle round and ignores f, as the base class does.
		SniperRoundProjEntity.shoot(this, target);
	}

	public static void init() {
		// Same spawn rule as the rifle insurgent: ground placement, a true result from the same
		// spawn-condition procedure, and m_45524_(pos, 0) above 8.
		SpawnPlacements.m_21754_(AlvetiaModEntities.SNIPER_INSURGENT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> InsurgentNaturalEntitySpawningConditionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(),
						pos.m_123343_()) && world.m_45524_(pos, 0) > 8);
		// Same dungeon weight of 180 as the rifle insurgent.
		DungeonHooks.addDungeonMob(AlvetiaModEntities.SNIPER_INSURGENT.get(), 180);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Fallbacks differ from the rifle insurgent only in health (20 instead of 26) and follow
		// range (120 instead of 72).
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 8);
		builder = builder.m_22268_(Attributes.f_22281_, 2);
		builder = builder.m_22268_(Attributes.f_22277_, 120);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
