/*
 * Checks what enabling the plugin on the shared SERVER leaves behind. The plugin's data folder
 * must hold a config.yml identical to the bundled one. Each of the twenty listed commands must
 * have an executor.
 */
package me.josh.prisonutilities;

import static me.josh.prisonutilities.PluginFixture.SERVER;
import static me.josh.prisonutilities.PluginFixture.SERVER_FOLDER;
import static me.josh.prisonutilities.PluginFixture.type;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class PluginEnableTest {
	/**
	 * Twenty commands, each typed below by a player holding no permissions.
	 */
	private static final String[] COMMANDS = {"armour", "bd", "bow", "chest", "day", "drug", "globalmute", "guard", "night",
			"pinfo", "plogin", "plogout", "potion", "pu", "rconfig", "report", "storm", "sun", "sword", "thunder"};

	@Test
	void enableWritesTheConfigAndGivesEveryCommandItsExecutor() throws Exception {
		byte[] bundled = Files.readAllBytes(Paths.get(getClass().getClassLoader().getResource("config.yml").toURI()));
		File written = new File(SERVER_FOLDER, "plugins/PrisonUtilities/config.yml");
		// saveDefaultConfig copies the bundled bytes unchanged when no file exists, so a byte
		// comparison holds.
		assertArrayEquals(bundled, Files.readAllBytes(written.toPath()));
		StandInPlayer nobody = SERVER.join("Nobody", false);
		for (String command : COMMANDS) {
			// Without an executor the server sends the usage line alone.
			List<String> replies = type(nobody, "/" + command);
			// More than one line means the executor replied before the server's usage line, as
			// with a permission refusal or the /pu help.
			assertTrue(replies.size() > 1, "/" + command + " got only " + replies);
		}
	}
}
