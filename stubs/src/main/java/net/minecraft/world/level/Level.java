// Stand-in for the game's level: blocks in a map by position, block entities, entities in a list, time, sounds and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
	public static final int MIN_BUILD_HEIGHT = -64;
	public static final int MAX_BUILD_HEIGHT = 320;

	public enum ExplosionInteraction {
		MOB
	}

	/** A sound played or a particle shown in the level, as the stand-in records it. */
	public record Effect(String kind, String id, double x, double y, double z) {
	}

	/** Whether this is the client's copy. */
	public final boolean f_46443_;
	/** The level's random source. */
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<Effect> effects = new ArrayList<>();
	private final LevelData levelData;
	private long gameTime;
	private long dayTime = 1000;
	private Difficulty difficulty = Difficulty.NORMAL;
	private boolean raining;

	protected Level(ResourceKey<Level> dimension, boolean clientSide, LevelData levelData) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.levelData = levelData;
	}

	/** The dimension key. */
	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	/** The server, on the server side. */
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	/** The game time in ticks. */
	public long m_46467_() {
		return gameTime;
	}

	public void setDayTime(long time) {
		this.dayTime = time;
	}

	/** Whether it is day. */
	public boolean m_46461_() {
		return dayTime % 24000 < 13000;
	}

	public boolean isRaining() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}

	/** Advances time and ticks every entity. */
	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : new ArrayList<>(entities)) {
			if (!entity.m_213877_())
				entity.m_8119_();
		}
		entities.removeIf(Entity::m_213877_);
	}

	// blocks

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** Whether a position is within the build height. */
	public boolean m_46739_(BlockPos pos) {
		return pos.m_123342_() >= MIN_BUILD_HEIGHT && pos.m_123342_() < MAX_BUILD_HEIGHT;
	}

	/** Sets a state: the old block is told it was removed, the new one that it was placed. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!m_46739_(pos))
			return false;
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntity existing = blockEntities.get(pos);
			if (existing != null)
				existing.setBlockState(state);
			else if (m_8055_(pos).equals(state)) {
				BlockEntity created = entityBlock.m_142194_(pos, state);
				if (created != null) {
					created.setLevel(this);
					blockEntities.put(pos, created);
				}
			}
		}
		if (m_8055_(pos).equals(state))
			state.m_60734_().m_6807_(state, this, pos, old, false);
		return true;
	}

	/** Sets a state with the usual flags. */
	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (drop && this instanceof net.minecraft.server.level.ServerLevel server)
			Block.m_49874_(state, server, pos, m_7702_(pos), null, net.minecraft.world.item.ItemStack.f_41583_).forEach(stack -> Block.m_49840_(this, pos, stack));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void removeBlockEntity(BlockPos pos) {
		blockEntities.remove(pos);
	}

	/** Tells clients a block changed (the stand-in has nothing to resend). */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** The height above the highest stored block of the column, or the bottom of the world. */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = MIN_BUILD_HEIGHT;
		for (BlockPos pos : blocks.keySet()) {
			if (pos.m_123341_() == x && pos.m_123343_() == z)
				top = Math.max(top, pos.m_123342_() + 1);
		}
		return top;
	}

	/** Whether no block stands above the position. */
	public boolean m_45527_(BlockPos pos) {
		return m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_();
	}

	/** Sky light (15 under open sky by day, 4 by night) less the amount, or the light of blocks within 15, the greater. */
	@Override
	public int m_45524_(BlockPos pos, int amount) {
		int sky = m_45527_(pos) ? (m_46461_() ? 15 : 4) - amount : 0;
		int block = 0;
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos at = entry.getKey();
			int distance = Math.abs(at.m_123341_() - pos.m_123341_()) + Math.abs(at.m_123342_() - pos.m_123342_()) + Math.abs(at.m_123343_() - pos.m_123343_());
			block = Math.max(block, entry.getValue().getLightEmission() - distance);
		}
		return Math.max(sky, block);
	}

	// entities

	@Override
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity))
			return false;
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return entities.stream().filter(entity -> entity instanceof Player).map(entity -> (Player) entity).toList();
	}

	@Override
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, entity -> true);
	}

	/** Entities of a class inside a box that pass a test. */
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.m_6084_() && entity.m_20191_().m_82381_(box) && test.test(type.cast(entity)))
				found.add(type.cast(entity));
		}
		return found;
	}

	// sounds and particles

	public List<Effect> getEffects() {
		return effects;
	}

	/** Plays a sound to the players near it, except the one given. */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		effects.add(new Effect("sound", sound.m_11660_().toString(), x, y, z));
	}

	/** Plays a sound at a block. */
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	/** Plays a sound on this client only. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			effects.add(new Effect("sound", sound.m_11660_().toString(), x, y, z));
	}

	@Override
	public String toString() {
		return (f_46443_ ? "ClientLevel[" : "ServerLevel[") + dimension.m_135782_() + "]";
	}

	/**
	 * An explosion of a power at a point (recorded as an effect): each living entity within twice the power in
	 * blocks takes up to ten times the power in damage, less in step with its distance. Blocks are left standing.
	 */
	public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		effects.add(new Effect("explosion", interaction + " " + power, x, y, z));
		double radius = power * 2.0;
		for (LivingEntity entity : m_6443_(LivingEntity.class, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius), entity -> true)) {
			double distance = Math.sqrt(entity.m_20275_(x, y, z));
			if (distance < radius)
				entity.m_6469_(new net.minecraft.world.damagesource.DamageSource("explosion", source), (float) ((1 - distance / radius) * power * 10));
		}
	}
}
