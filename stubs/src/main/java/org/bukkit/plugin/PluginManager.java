// Stand-in for the Bukkit API (no registry serves it): hands events to the listeners' @EventHandler
// methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockEvent;

public class PluginManager {
	private record Handler(Listener listener, Method method, EventHandler info) {
	}

	/** Kept in run order: by priority, then in the order they were registered. */
	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler info = method.getAnnotation(EventHandler.class);
			if (info != null) handlers.add(new Handler(listener, method, info));
		}
		handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
	}

	/** Runs each handler that takes this kind of event, skipping ignoreCancelled ones once it is cancelled. */
	public void callEvent(BlockEvent event) {
		for (Handler handler : handlers) {
			if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
			if (handler.info().ignoreCancelled() && event.isCancelled()) continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException e) {
				// A failing listener stops the event here; Bukkit logs its exception and runs the
				// remaining handlers.
				throw new IllegalStateException("Listener failed on " + event.getClass().getSimpleName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
