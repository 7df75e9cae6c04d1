// Stand-in for the event bus: @SubscribeEvent methods of classes (static) and objects (instance), and typed consumers.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	<T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

	/** Returns true when the event was canceled. */
	boolean post(Event event);

	/**
	 * Forge's IEventBus has no create method; buses there come from BusBuilder.
	 */
	static IEventBus create() {
		return new Bus();
	}

	final class Bus implements IEventBus {
		private record Listener(Class<?> type, Consumer<Event> call) {
		}

		private final List<Listener> listeners = new CopyOnWriteArrayList<>();

		@Override
		public void register(Object target) {
			boolean isClass = target instanceof Class<?>;
			Class<?> type = isClass ? (Class<?>) target : target.getClass();
			for (Method method : type.getDeclaredMethods()) {
				if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass)
					continue;
				if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
					throw new IllegalArgumentException("@SubscribeEvent method takes one event: " + method);
				method.setAccessible(true);
				Object receiver = isClass ? null : target;
				listeners.add(new Listener(method.getParameterTypes()[0], event -> {
					try {
						method.invoke(receiver, event);
					} catch (ReflectiveOperationException e) {
						Throwable cause = e.getCause() != null ? e.getCause() : e;
						if (cause instanceof RuntimeException runtime)
							throw runtime;
						throw new RuntimeException(cause);
					}
				}));
			}
		}

		@Override
		public <T extends Event> void addListener(Consumer<T> consumer) {
			addListener(parameterType(consumer), consumer);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
			listeners.add(new Listener(type, event -> consumer.accept((T) event)));
		}

		/**
		 * A lambda keeps no generic type, but its first act is to cast its argument to the parameter
		 * type: handing it a plain object names that type in the cast's message.
		 */
		@SuppressWarnings({"rawtypes", "unchecked"})
		private static <T extends Event> Class<T> parameterType(Consumer<T> consumer) {
			try {
				((Consumer) consumer).accept(new Object());
			} catch (ClassCastException e) {
				String message = String.valueOf(e.getMessage());
				int at = message.indexOf("cannot be cast to class ");
				if (at >= 0) {
					String name = message.substring(at + 24).split(" ")[0];
					try {
						return (Class<T>) Class.forName(name, false, consumer.getClass().getClassLoader());
					} catch (ClassNotFoundException notFound) {
						throw new IllegalArgumentException("Unknown listener type " + name, notFound);
					}
				}
			}
			throw new IllegalArgumentException("Cannot tell the event type of listener " + consumer);
		}

		@Override
		public boolean post(Event event) {
			// Listeners run in the order they were added, and each matching one runs even after an
			// earlier one cancels, unlike Forge, which orders listeners by priority and skips
			// those that do not ask for canceled events.
			for (Listener listener : listeners) {
				if (listener.type().isInstance(event))
					listener.call().accept(event);
			}
			return event.isCanceled();
		}
	}
}
