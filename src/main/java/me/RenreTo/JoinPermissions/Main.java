/*
 * Gates logins on a configurable permission node: a player without it is refused at login with a
 * kick message, and a player holding it gets a welcome message on join. Both handlers read the
 * config fresh on every event and build text the same way: & becomes the § color sign, %prefix% is
 * filled in, and oe/ae/ue pairs become umlauts. loadConfig runs before the listener is registered,
 * so the defaults exist when the first event arrives.
 */
package me.RenreTo.JoinPermissions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	public void onEnable()
	{
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[JoinPerms] Plugin wurde geladen!");
	}
	
	public void onDisable()
	{
		System.out.println("[JoinPerms] Plugin wurde deaktiviert!");
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		String modus = getConfig().getString("settings.modus");
		String prefix = getConfig().getString("messages.prefix");
		// The prefix is colored but not umlaut-converted here; it is inserted before each
		// message's umlaut pass, so its pairs get converted there.
		prefix = prefix.replaceAll("&", "§");
		String allowmsg = getConfig().getString("messages.allowmsg");
		allowmsg = allowmsg.replaceAll("&", "§");
		allowmsg = allowmsg.replace("%prefix%", prefix);
		allowmsg = allowmsg.replaceAll("oe", "ö");
		allowmsg = allowmsg.replaceAll("Oe", "Ö");
		allowmsg = allowmsg.replaceAll("ae", "ä");
		allowmsg = allowmsg.replaceAll("Ae", "Ä");
		allowmsg = allowmsg.replaceAll("ue", "ü");
		allowmsg = allowmsg.replaceAll("Ue", "Ü");
		String kickmsg = getConfig().getString("messages.kickmsg");
		kickmsg = kickmsg.replaceAll("&", "§");
		kickmsg = kickmsg.replace("%prefix%", prefix);
		kickmsg = kickmsg.replaceAll("oe", "ö");
		kickmsg = kickmsg.replaceAll("Oe", "Ö");
		kickmsg = kickmsg.replaceAll("ae", "ä");
		kickmsg = kickmsg.replaceAll("Ae", "Ä");
		kickmsg = kickmsg.replaceAll("ue", "ü");
		kickmsg = kickmsg.replaceAll("Ue", "Ü");
		// %modus% is filled in after the umlaut pass, so the mode name keeps its letters
		// unchanged.
		kickmsg = kickmsg.replace("%modus%", modus);
		String joinperm = getConfig().getString("perms.join");
		if(p.hasPermission(joinperm))
		{
			// The server's own refusal stays in force.
		}
		else
		{
			// KICK_OTHER refuses the login even if the server had allowed it, and shows kickmsg as
			// the reason.
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmsg);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		String prefix = getConfig().getString("messages.prefix");
		prefix = prefix.replaceAll("&", "§");
		String joinperm = getConfig().getString("perms.join");
		String allowmsg = getConfig().getString("messages.allowmsg");
		allowmsg = allowmsg.replaceAll("&", "§");
		allowmsg = allowmsg.replace("%prefix%", prefix);
		// Each pair is replaced anywhere it occurs: the default "koennen" becomes "können".
		allowmsg = allowmsg.replaceAll("oe", "ö");
		allowmsg = allowmsg.replaceAll("Oe", "Ö");
		allowmsg = allowmsg.replaceAll("ae", "ä");
		allowmsg = allowmsg.replaceAll("Ae", "Ä");
		allowmsg = allowmsg.replaceAll("ue", "ü");
		allowmsg = allowmsg.replaceAll("Ue", "Ü");
		
		if(p.hasPermission(joinperm))
		{
			p.sendMessage(allowmsg);
		}
	}
	
	
	public void loadConfig()
	{
		getConfig().addDefault("settings.modus", "DeinModus");
		
		getConfig().addDefault("messages.prefix", "&7[&6JoinPerms&7]");
		getConfig().addDefault("messages.kickmsg", "%prefix% &7Der Modus &9%modus% &7befindet sich derzeit noch in der &6Premium-Beta!");
		getConfig().addDefault("messages.allowmsg", "%prefix% &7Du bist einem &cClosed-Beta &7Server beigetreten! Hier koennen nur &6Premium &7Spieler spielen!");
		getConfig().addDefault("perms.join", "JoinPerms.join");
		
		
		// copyDefaults adds missing keys to the file on save and keeps values already set;
		// reloadConfig then rereads the saved file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}

}
