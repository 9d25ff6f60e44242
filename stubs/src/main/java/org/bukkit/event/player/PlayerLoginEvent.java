// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent
{
	public enum Result
	{
		/**
		 * Bukkit also has the KICK_FULL and KICK_WHITELIST results.
		 */
		ALLOWED, KICK_BANNED, KICK_OTHER
	}
	
	final Player player;
	public Result result = Result.ALLOWED;
	public String kickMessage;
	
	public PlayerLoginEvent(Player player)
	{
		this.player = player;
	}
	
	public Player getPlayer()
	{
		return player;
	}
	
	public void disallow(Result result, String message)
	{
		this.result = result;
		kickMessage = message;
	}
}
