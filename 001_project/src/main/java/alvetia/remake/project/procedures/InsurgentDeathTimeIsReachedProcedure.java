/*
 * Spawns item drops at the given coordinates, each from its own independent random roll. Each of
 * the five rolls draws from a newly created random source and passes only on one exact value. Each
 * roll also needs the same game rule to be on. The spawning only happens when the accessor is a
 * server level; otherwise the rolls are made with no effect. Several drops can pay out in one
 * call.
 */
package alvetia.remake.project.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;

public class InsurgentDeathTimeIsReachedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The roll must equal 1 out of the 1 to 4 range. A pass spawns two identical stacks from
		// the two blocks below.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 1
				&& world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_151050_));
				// Every spawned item entity gets the value 10 and one more setup call before it is
				// added to the level. The same three steps repeat for every drop in this method.
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
			// This is a second copy of the same item. The world was already checked above, so both
			// copies spawn or neither does.
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_151050_));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		// This roll is independent of the one above, so this item can come out as zero, one, two
		// or three stacks in a single call.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 1
				&& world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_151050_));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		// Only the top value, 180, passes: one value out of 180.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 180) == 180
				&& world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42390_));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		// The target, 200, sits mid-range, but any single value is as likely as another, so this
		// is still one value in 400.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 400) == 200
				&& world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42418_));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		// This passes on one value in 100. A pass spawns two different items together.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) == 50
				&& world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42415_));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42436_));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
