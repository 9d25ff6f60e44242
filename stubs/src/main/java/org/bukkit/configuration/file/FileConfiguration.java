// Stand-in for Bukkit's plugin config, with flat keys.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration
{
	public Map<String, Object> values = new LinkedHashMap<>();
	public final Map<String, Object> defaults = new LinkedHashMap<>();
	public boolean copyDefaults;
	
	public String getString(String path)
	{
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}
	
	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}
	
	public FileConfiguration options()
	{
		return this;
	}
	
	public void copyDefaults(boolean value)
	{
		copyDefaults = value;
	}
}
