// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Handler(listener, method));
	}

	/** Hands the event to each handler that takes its type; a handler's exception is printed and the rest still run. */
	public void callEvent(EntityEvent event) {
		// Handlers run in registration order; Bukkit orders them by priority.
		for(Handler handler : handlers) {
			if(handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch(InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch(IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
