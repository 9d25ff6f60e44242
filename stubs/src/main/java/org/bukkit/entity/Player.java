// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

public class Player
{
	public List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	
	public boolean hasPermission(String permission)
	{
		// Only the listed names count, whereas Bukkit also applies permission defaults, such as
		// for operators.
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message)
	{
		messages.add(message);
	}
}
