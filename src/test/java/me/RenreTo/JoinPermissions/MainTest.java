/*
 * Runs the plugin end to end on the stub server and checks its console output: start captures
 * standard output while Server.main handles players given as NAME:PERMISSION. One test covers
 * joining, kicking and a pre-banned login with no config file; the other seeds config.yml and
 * checks that its values win and that missing default keys are written back.
 */
package me.RenreTo.JoinPermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest
{
	Path config = Path.of("plugins/JoinPerms/config.yml");
	
	String start(String... players) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush and a UTF-8 buffer let the section signs in the messages compare exactly.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(players);
		return out.toString("UTF-8");
	}
	
	@Test
	public void letsInAndGreetsOnlyPlayersWithThePermission() throws Exception
	{
		Files.deleteIfExists(config);
		assertEquals("[JoinPerms] Plugin wurde geladen!\nAnna joined: [§7[§6JoinPerms§7] §7Du bist einem §cClosed-Beta §7Server beigetreten! Hier können nur §6Premium §7Spieler spielen!]\nBob kicked: §7[§6JoinPerms§7] §7Der Modus §9DeinModus §7befindet sich derzeit noch in der §6Premium-Beta!\n[JoinPerms] Plugin wurde deaktiviert!\n", start("Anna:JoinPerms.join", "Bob"));
		// Carl has the permission but must stay kicked, because the stub disallows the login
		// before the plugin's handler runs.
		System.setProperty("banned", "Carl");
		assertTrue(start("Carl:JoinPerms.join").contains("Carl kicked: Banned"));
	}
	
	@Test
	public void keepsTheValuesInConfigAndAddsTheMissingKeys() throws Exception
	{
		Files.createDirectories(config.getParent());
		Files.writeString(config, "messages.prefix: $1\nsettings.modus: Abenteuer\n");
		String out = start("Anna:JoinPerms.join", "Bob");
		assertTrue(out.contains("Anna joined: [$1 §7Du bist") && out.contains("Bob kicked: $1 §7Der Modus §9Abenteuer §7befindet"));
		assertTrue(Files.readString(config).contains("perms.join: JoinPerms.join"));
	}
}
