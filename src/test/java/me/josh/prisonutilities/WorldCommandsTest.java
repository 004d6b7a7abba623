/*
 * Tests that the time and weather commands change the sender's world and report the change by the
 * world's name. Every player here is in the one world SERVER.getWorld returns, named world. Each
 * test therefore first sets the state it expects to see changed or kept.
 */
package me.josh.prisonutilities;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static me.josh.prisonutilities.PluginFixture.CONSOLE;
import static me.josh.prisonutilities.PluginFixture.NO_PERMISSION;
import static me.josh.prisonutilities.PluginFixture.PREFIX;
import static me.josh.prisonutilities.PluginFixture.SERVER;
import static me.josh.prisonutilities.PluginFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInPlayer;
import standin.StandInWorld;

/** /day and /night set the time, /storm, /sun and /thunder the weather, of the sender's world. */
class WorldCommandsTest {
	private static final StandInWorld WORLD = SERVER.getWorld();

	@ParameterizedTest
	@CsvSource({"day, 19000, 0", "night, 0, 19000"})
	void timeCommandSetsTheSendersWorldTime(String command, long before, long after) {
		StandInPlayer player = SERVER.join("Clock_" + command, false, "pu." + command);
		WORLD.setTime(before);
		assertEquals(singletonList(PREFIX + "§7 Changed the time to " + command + " in world: world"), type(player, "/" + command));
		assertEquals(after, WORLD.getTime());
	}

	@ParameterizedTest
	@CsvSource({"storm, stormy, false, true, true, true", "sun, sunny, true, true, false, false",
			"thunder, thundering, false, false, true, true"})
	void weatherCommandSetsTheSendersWorldWeather(String command, String weather, boolean stormBefore, boolean thunderBefore,
			boolean storm, boolean thunder) {
		StandInPlayer player = SERVER.join("Sky_" + command, false, "pu." + command);
		WORLD.setStorm(stormBefore);
		WORLD.setThundering(thunderBefore);
		assertEquals(singletonList(PREFIX + "§7 Changed the weather to " + weather + " in world: world"), type(player, "/" + command));
		assertEquals(storm, WORLD.hasStorm());
		assertEquals(thunder, WORLD.isThundering());
	}

	@ParameterizedTest
	@ValueSource(strings = {"day", "night", "storm", "sun", "thunder"})
	void worldCommandsNeedTheirPermissionAndAPlayer(String command) {
		// The player holds pu.guard, showing that the world commands need their own permission
		// rather than this one.
		StandInPlayer player = SERVER.join("Visitor_" + command, false, "pu.guard");
		// These values are set beforehand so the checks below prove neither refused sender changed
		// the world.
		WORLD.setTime(1234);
		WORLD.setStorm(false);
		WORLD.setThundering(true);
		assertEquals(asList(NO_PERMISSION, "/" + command), type(player, "/" + command));
		// The console holds every permission but is refused as a non-player, and no usage line
		// follows.
		assertEquals(singletonList(PREFIX + "§c Only players can use this command"), type(CONSOLE, "/" + command));
		assertEquals(1234, WORLD.getTime());
		assertEquals(false, WORLD.hasStorm());
		assertEquals(true, WORLD.isThundering());
	}
}
