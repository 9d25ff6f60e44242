// Stand-in for Bukkit's JavaPlugin: config.yml in its data folder, as YAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.nodes.Tag;

public abstract class JavaPlugin
{
	public Server server;
	public File dataFolder;
	FileConfiguration config;
	
	public abstract void onEnable();
	
	public abstract void onDisable();
	
	public Server getServer()
	{
		return server;
	}
	
	public FileConfiguration getConfig()
	{
		// Returns the field as it is, whereas Bukkit's getConfig loads the file on first use;
		// here, Server.main calls reloadConfig before onEnable.
		return config;
	}
	
	public void saveConfig()
	{
		if(config.copyDefaults)
		{
			config.defaults.forEach(config.values::putIfAbsent);
		}
		try
		{
			dataFolder.mkdirs();
			Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml().dumpAs(config.values, Tag.MAP, DumperOptions.FlowStyle.BLOCK));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public void reloadConfig()
	{
		config = new FileConfiguration();
		File file = new File(dataFolder, "config.yml");
		try
		{
			if(file.exists())
			{
				config.values = new Yaml().load(Files.readString(file.toPath()));
			}
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
