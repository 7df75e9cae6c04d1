// Stand-in for the game's creative tab: title, icon and the entries its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component title;
	private final Supplier<ItemStack> icon;
	private final DisplayItemsGenerator generator;
	private List<ItemStack> items = List.of();

	private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
		this.title = title;
		this.icon = icon;
		this.generator = generator;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component m_40786_() {
		return title;
	}

	public ItemStack m_40787_() {
		return icon.get();
	}

	/** The entries as last built. */
	public List<ItemStack> getDisplayItems() {
		return items;
	}

	/** Builds the entries: the tab's own generator first, then what the output passed in already holds. */
	public void buildContents(ItemDisplayParameters parameters, Output output) {
		generator.m_257865_(parameters, output);
	}

	public void setDisplayItems(List<ItemStack> items) {
		this.items = List.copyOf(items);
	}

	/** What a tab's generator is given. */
	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void m_257865_(ItemDisplayParameters parameters, Output output);
	}

	public interface Output {
		void m_246342_(ItemStack stack);

		/** Lists an item. */
		default void m_246326_(ItemLike item) {
			m_246342_(new ItemStack(item));
		}
	}

	/** An output that collects stacks in order. */
	public static class ListOutput implements Output {
		private final List<ItemStack> stacks = new ArrayList<>();

		@Override
		public void m_246342_(ItemStack stack) {
			stacks.add(stack);
		}

		public List<ItemStack> stacks() {
			return stacks;
		}
	}

	public static class Builder {
		private Component title = Component.m_237119_();
		private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
		private DisplayItemsGenerator generator = (parameters, output) -> {
		};

		/** The title. */
		public Builder m_257941_(Component title) {
			this.title = title;
			return this;
		}

		/** The icon. */
		public Builder m_257737_(Supplier<ItemStack> icon) {
			this.icon = icon;
			return this;
		}

		/** What the tab lists. */
		public Builder m_257501_(DisplayItemsGenerator generator) {
			this.generator = generator;
			return this;
		}

		public CreativeModeTab m_257652_() {
			return new CreativeModeTab(title, icon, generator);
		}
	}
}
