// Stand-in for the mod loader's config spec: sections, commented values with defaults and ranges, kept in a TOML file.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedFileConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/** Reads the file, puts back the default of every value that is missing or invalid, and writes it with its comments. */
	public void load(Path file) {
		try {
			Files.createDirectories(file.getParent());
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		CommentedFileConfig loaded = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build();
		loaded.load();
		for (ConfigValue<?> value : values) {
			Object stored = loaded.get(value.path);
			if (stored == null || !value.validator.test(stored))
				loaded.set(value.path, value.defaultValue);
			if (value.comment != null)
				loaded.setComment(value.path, value.comment);
		}
		loaded.save();
		config = loaded;
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		String comment;

		public Builder push(String name) {
			currentPath.add(name);
			return this;
		}

		public Builder pop() {
			// Popping with nothing pushed throws IndexOutOfBoundsException here, where Forge's
			// builder throws IllegalArgumentException.
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		public Builder comment(String... lines) {
			comment = " " + String.join("\n ", lines);
			return this;
		}

		public <T> ConfigValue<T> define(String key, T defaultValue) {
			Class<?> type = defaultValue instanceof List ? List.class : defaultValue.getClass();
			return add(new ConfigValue<>(key, defaultValue, type::isInstance));
		}

		/**
		 * Unlike Forge, this adds no range line to the value's comment.
		 */
		public IntValue defineInRange(String key, int defaultValue, int min, int max) {
			return add(new IntValue(key, defaultValue, stored -> stored instanceof Integer number && number >= min && number <= max));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			List<String> path = new ArrayList<>(currentPath);
			path.add(value.key);
			value.path = path;
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
			for (ConfigValue<?> value : values)
				value.spec = spec;
			return spec;
		}

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			T holder = consumer.apply(this);
			return Pair.of(holder, build());
		}
	}

	public static class ConfigValue<T> {
		final String key;
		private final T defaultValue;
		private final Predicate<Object> validator;
		List<String> path;
		String comment;
		ForgeConfigSpec spec;

		ConfigValue(String key, T defaultValue, Predicate<Object> validator) {
			this.key = key;
			this.defaultValue = defaultValue;
			this.validator = validator;
		}

		@SuppressWarnings("unchecked")
		public T get() {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
			return (T) spec.config.get(path);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String key, Integer defaultValue, Predicate<Object> validator) {
			super(key, defaultValue, validator);
		}
	}
}
