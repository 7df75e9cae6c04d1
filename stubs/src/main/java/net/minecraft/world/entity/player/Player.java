// Stand-in for the game's player: name, inventory, abilities, food, menus and messages.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final List<Component> messages = new ArrayList<>();
	/** The player's own inventory menu. */
	public final InventoryMenu f_36095_;
	/** The menu the player has open, or the inventory menu. */
	public AbstractContainerMenu f_36096_;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.f_36095_ = new InventoryMenu(this);
		this.f_36096_ = f_36095_;
	}

	public String getScoreboardName() {
		return name;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : super.m_21120_(hand);
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.m_6836_(inventory.f_35977_, stack);
		else
			super.m_21008_(hand, stack);
	}

	/** Everything in the inventory drops at death, and the inventory is emptied. */
	@Override
	protected List<ItemStack> deathDrops() {
		List<ItemStack> drops = new ArrayList<>();
		for (int slot = 0; slot < inventory.m_6643_(); slot++)
			drops.add(inventory.m_8020_(slot));
		inventory.m_6211_();
		return drops;
	}

	/** Plays a sound at the player to those around, but not to the player. */
	@Override
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		m_9236_().m_6263_(this, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
	}

	/** Plays a sound to this player alone; only a player on the server is sent it. */
	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	/** Messages the player was sent, oldest first. */
	public List<Component> getMessages() {
		return messages;
	}

	@Override
	public void m_213846_(Component message) {
		messages.add(message);
	}

	/** Whether the player may eat: hungry, or the food may always be eaten; creative players always may. */
	public boolean m_36391_(boolean canAlwaysEat) {
		return abilities.f_35937_ || canAlwaysEat || foodData.m_38721_();
	}

	@Override
	public ItemStack m_5584_(Level level, ItemStack stack) {
		FoodProperties food = stack.m_41720_().m_41473_();
		if (food != null)
			foodData.m_38707_(food.getNutrition(), food.getSaturationModifier());
		return super.m_5584_(level, stack);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return !abilities.f_35937_ && super.m_6469_(source, amount);
	}

	/** Throws a stack in front of the player; null for an empty stack. */
	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.m_41619_())
			return null;
		ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		if (!m_9236_().f_46443_)
			m_9236_().m_7967_(entity);
		return entity;
	}

	/** Closes the open menu, going back to the inventory. */
	public void m_6915_() {
		f_36096_ = f_36095_;
	}

	/** Where a player with a respawn point at a position comes back: above a forced point, or above a block standing there. */
	public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean keepPoint) {
		if (forced || !level.m_8055_(pos).m_60795_())
			return Optional.of(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + (forced ? 0.0 : 1.0), pos.m_123343_() + 0.5));
		return Optional.empty();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + name + "'/" + getId() + "]";
	}

	/** A player's tick runs between the start and end player tick events. */
	@Override
	public void m_8119_() {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
		super.m_8119_();
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
	}

	/** The living part of a tick: the player touches the other entities within a block of its box. */
	@Override
	public void m_8107_() {
		super.m_8107_();
		for (net.minecraft.world.entity.Entity entity : m_9236_().m_6443_(net.minecraft.world.entity.Entity.class, m_20191_().m_82400_(1.0), entity -> entity != this))
			entity.m_6123_(this);
	}
}
