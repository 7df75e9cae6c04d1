/*
 * A per-entity update that does nothing for a null entity. It makes one call on the entity on
 * peaceful difficulty when a check on the entity's level fails. It writes the persistent SHOOT
 * flag false whenever a second entity check fails.
 */
package alvetia.remake.project.procedures;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InsurgentOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_46791_() == Difficulty.PEACEFUL && !entity.m_9236_().m_5776_()) {
			entity.m_146870_();
		}
		if (!entity.m_6084_()) {
			entity.getPersistentData().m_128379_("SHOOT", false);
		}
	}
}
