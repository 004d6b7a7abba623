/*
 * Tests commands whose replies go only to the sender: /chest, /guard, /rconfig, /pu and /pinfo.
 * Each test joins its own players on the shared SERVER and compares what type returns, sometimes
 * only a slice where header or frame lines are not the point. The rconfig test edits config.yml on
 * disk and always restores and reloads it. Later tests expect replies to begin with PREFIX, the
 * default prefix.
 */
package me.josh.prisonutilities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static me.josh.prisonutilities.PluginFixture.CONSOLE;
import static me.josh.prisonutilities.PluginFixture.NO_PERMISSION;
import static me.josh.prisonutilities.PluginFixture.PREFIX;
import static me.josh.prisonutilities.PluginFixture.SERVER;
import static me.josh.prisonutilities.PluginFixture.SERVER_FOLDER;
import static me.josh.prisonutilities.PluginFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** /chest, /guard, /rconfig, /pu and /pinfo: replies to the sender alone. */
class StaffCommandsTest {
	private static final String GUARD_USAGE = "/guard [list|online|world]";

	@Test
	void chestOpensTheSendersOwnEnderChest() {
		StandInPlayer player = SERVER.join("Hoarder", false, "pu.chest");
		assertEquals(singletonList(PREFIX + "§7 Opening your enderchest"), type(player, "/chest"));
		// assertSame requires the open top inventory to be the player's very ender chest object,
		// not an equal one.
		assertSame(player.getEnderChest(), player.getOpenInventory().getTopInventory());
	}

	@Test
	void chestNeedsItsPermission() {
		StandInPlayer player = SERVER.join("Peeker", false);
		assertEquals(asList(NO_PERMISSION, "/chest"), type(player, "/chest"));
		// A refused /chest leaves nothing open, so getOpenInventory stays null.
		assertNull(player.getOpenInventory());
	}

	@Test
	void guardShowsHelpTheConfiguredListOnlineGuardsAndTheWorldNotice() {
		StandInPlayer guard = SERVER.join("Sentry", false, "pu.guard");
		// The operator is online and would pass permission checks, yet must not appear among
		// online guards.
		SERVER.join("Overseer", true);
		List<String> help = type(guard, "/guard");
		// The first help entry is a header, so only entries 1 to 3 are compared.
		assertEquals(asList("§2 /guard list§e List all guards, including offline", "§2 /guard online§e List all online guards",
				"§2 /guard world§e Teleport to the guard world"), help.subList(1, 4));
		// The listed names come from the config, and the console gets the same reply as a player.
		assertEquals(singletonList(PREFIX + "§7 Guard List: §3Guard1, Guard2"), type(guard, "/guard list"));
		assertEquals(singletonList(PREFIX + "§7 Guard List: §3Guard1, Guard2"), type(CONSOLE, "/guard list"));
		String online = PREFIX + "§7 Current Online Guards: §3";
		List<String> guards = type(guard, "/guard online");
		// Only contains is checked, since pu.guard players joined by other tests on the shared
		// server may be listed too.
		assertTrue(guards.contains(online + "Sentry"), guards.toString());
		assertFalse(guards.contains(online + "Overseer"), guards.toString());
		assertEquals(singletonList(PREFIX + "§c Coming In Version 0.2.2"), type(guard, "/guard world"));
	}

	@Test
	void guardHelpAndWorldNeedTheGuardPermission() {
		StandInPlayer inmate = SERVER.join("Pretender", false);
		// Without pu.guard even the bare help is refused.
		assertEquals(asList(NO_PERMISSION, GUARD_USAGE), type(inmate, "/guard"));
		assertEquals(asList(NO_PERMISSION, GUARD_USAGE), type(inmate, "/guard world"));
	}

	@Test
	void rconfigReadsTheEditedConfigFromDisk() throws Exception {
		StandInPlayer admin = SERVER.join("Configurer", false, "pu.rconfig");
		Path config = SERVER_FOLDER.toPath().resolve("plugins/PrisonUtilities/config.yml");
		byte[] original = Files.readAllBytes(config);
		try {
			// Replacing &3PrisonUtilities with &aJail in the file shows /rconfig rereads the disk,
			// because the reply's prefix becomes §8[§aJail§8].
			Files.write(config, new String(original, UTF_8).replace("&3PrisonUtilities", "&aJail").getBytes(UTF_8));
			assertEquals(singletonList("§8[§aJail§8]§7 Config successfully reloaded"), type(admin, "/rconfig"));
			// Writing the original bytes back and reloading from the console brings the prefix
			// back to PREFIX.
			Files.write(config, original);
			assertEquals(singletonList(PREFIX + "§7 Config successfully reloaded"), type(CONSOLE, "/rconfig"));
		} finally {
			Files.write(config, original);
			// Restoring and reloading here runs even after a failed assertion, so later tests
			// still see the default prefix.
			type(admin, "/rconfig");
		}
	}

	@Test
	void rconfigNeedsItsPermission() {
		assertEquals(asList(NO_PERMISSION, "/rconfig"), type(SERVER.join("Tinkerer", false), "/rconfig"));
	}

	@Test
	void puListsTheHelp() {
		List<String> help = type(SERVER.join("Newcomer", false), "/pu");
		// The help has exactly six lines, and only the header and the /pinfo entry are checked.
		assertEquals(6, help.size());
		assertEquals("§7-=-=-=-=- §3PrisonUtilities by ExampleAuthor v0.2.1§7 -=-=-=-=-", help.get(0));
		assertEquals("§2 /pinfo§e Displays Plugin Information", help.get(4));
	}

	@Test
	void pinfoShowsThePluginInformation() {
		List<String> info = type(SERVER.join("Curious", false), "/pinfo");
		// Entries 1 to 4 are the lines between the two frame lines of the pinfo reply.
		assertEquals(asList("§2 Name:§e PrisonUtilities", "§2 Version:§e v0.2.1", "§2 Author:§e ExampleAuthor",
				"§2 Website:§e http://plugins.example/prison-utilities/"), info.subList(1, 5));
	}
}
