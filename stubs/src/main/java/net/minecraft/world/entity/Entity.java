// Stand-in for the game's entity: position, rotation, size, synced data, saving, removal and the hooks a level calls.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();

	public enum RemovalReason {
		KILLED, DISCARDED
	}

	private final EntityType<?> type;
	private final int id = NEXT_ID.incrementAndGet();
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private RemovalReason removalReason;
	private boolean silent, shiftKeyDown;
	private final RandomSource random = RandomSource.m_216327_();
	private final CompoundTag persistentData = new CompoundTag();
	/** Ticks lived. */
	public int f_19797_;
	/** Ticks left during which damage is ignored. */
	public int f_19802_;
	/** The synced data. */
	protected final SynchedEntityData f_19804_;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
	}

	/** Defines the synced data. */
	protected void m_8097_() {
	}

	public int getId() {
		return id;
	}

	/** The type. */
	public EntityType<?> m_6095_() {
		return type;
	}

	/** The level it is in. */
	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/** The server, on the server side. */
	public MinecraftServer m_20194_() {
		return level == null ? null : level.m_7654_();
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public RandomSource m_217043_() {
		return random;
	}

	// position and size

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Moves to a point. */
	public void m_6027_(double x, double y, double z) {
		setPos(x, y, z);
	}

	/** The block it stands in. */
	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yaw) {
		this.yRot = yaw;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float pitch) {
		this.xRot = pitch;
	}

	/** The unit vector it looks along. */
	public Vec3 m_20252_(float partialTicks) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		double cos = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cos, -Math.sin(pitch), Math.cos(yaw) * cos);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	/** The size for a pose. */
	public EntityDimensions m_6972_(Pose pose) {
		return type.getDimensions();
	}

	public float m_20205_() {
		return m_6972_(Pose.STANDING).f_20377_;
	}

	public float m_20206_() {
		return m_6972_(Pose.STANDING).f_20378_;
	}

	/** The eye height: 85% of the height. */
	public float m_20192_() {
		return m_20206_() * 0.85f;
	}

	public double m_20188_() {
		return y + m_20192_();
	}

	public AABB m_20191_() {
		double half = m_20205_() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
	}

	/** Squared distance to a point. */
	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	// state

	/** Turns gravity off; the stand-in moves entities with none. */
	public void m_20242_(boolean noGravity) {
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	/** Whether it is invisible; the stand-in makes nothing invisible. */
	public boolean m_20145_() {
		return false;
	}

	/** Whether it sneaks. */
	public boolean m_20163_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean sneaking) {
		this.shiftKeyDown = sneaking;
	}

	public boolean m_5833_() {
		return false;
	}

	/** Whether it stands in water, or under open sky in rain. */
	public boolean m_20071_() {
		return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_) || level.isRaining() && level.m_45527_(m_20183_());
	}

	/** Whether it may run commands of a permission level. */
	public boolean m_20310_(int permissionLevel) {
		return false;
	}

	public Component m_7755_() {
		return Component.m_237113_(type.toString());
	}

	/** Sends a message to this entity (only players read them). */
	public void m_213846_(Component message) {
	}

	// life

	public void m_8119_() {
		m_6075_();
	}

	/** The part of the tick every entity runs. */
	public void m_6075_() {
		f_19797_++;
		if (f_19802_ > 0)
			f_19802_--;
	}

	/** Damages the entity; plain entities take none. */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6084_() {
		return removalReason == null;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void m_142687_(RemovalReason reason) {
		this.removalReason = reason;
	}

	/** Removes it as discarded. */
	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	/** A player touches it. */
	public void m_6123_(Player player) {
	}

	/** Plays a sound at the entity to those around. */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
	}

	// saving

	/** Data mods keep on the entity; saved with it. */
	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		tag.m_128362_("UUID", uuid);
		tag.m_128347_("X", x);
		tag.m_128347_("Y", y);
		tag.m_128347_("Z", z);
		tag.m_128365_("ForgeData", persistentData.m_6426_());
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		if (tag.m_128403_("UUID"))
			uuid = tag.m_128342_("UUID");
		setPos(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		CompoundTag saved = tag.m_128469_("ForgeData");
		saved.m_128431_().forEach(key -> persistentData.m_128365_(key, saved.m_128423_(key).m_6426_()));
		m_7378_(tag);
	}

	protected void m_7380_(CompoundTag tag) {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	/** The packet that spawns it on clients. */
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
	}

	/** Takes up the size of its pose again (the stand-in works the size out from the pose whenever asked, so nothing is kept to refresh). */
	public void m_6210_() {
	}

	/** How far below its vehicle's riding point it sits. */
	public double m_6049_() {
		return 0.0;
	}
}
