// Stand-in for the Minecraft server: runs plugin.yml's plugin with players NAME[:PERMISSION...], -Dbanned=NAME.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	Listener listener;
	
	public Server getPluginManager()
	{
		// Returns this server itself, where Bukkit returns a separate plugin manager.
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Only the last registered listener is kept, unlike Bukkit, whose plugin manager keeps
		// every registered listener.
		this.listener = listener;
	}
	
	void callEvent(Object event) throws Exception
	{
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
			{
				method.invoke(listener, event);
			}
		}
	}
	
	public static void main(String[] args) throws Exception
	{
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		Server server = plugin.server = new Server();
		plugin.dataFolder = new File("plugins", description.get("name"));
		plugin.reloadConfig();
		plugin.onEnable();
		for(String arg : args)
		{
			List<String> parts = List.of(arg.split(":"));
			Player player = new Player();
			player.permissions = parts.subList(1, parts.size());
			PlayerLoginEvent login = new PlayerLoginEvent(player);
			if(parts.get(0).equals(System.getProperty("banned")))
			{
				login.disallow(PlayerLoginEvent.Result.KICK_BANNED, "Banned");
			}
			server.callEvent(login);
			if(login.result == PlayerLoginEvent.Result.ALLOWED)
			{
				server.callEvent(new PlayerJoinEvent(player));
				System.out.println(parts.get(0) + " joined: " + player.messages);
			}
			else
			{
				System.out.println(parts.get(0) + " kicked: " + login.kickMessage);
			}
		}
		plugin.onDisable();
	}
}
