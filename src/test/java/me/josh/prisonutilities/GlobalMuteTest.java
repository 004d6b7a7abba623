/*
 * Tests /globalmute on and off and the chat listener that cancels chat while a mute is active. The
 * mute lives in the plugin across every test sharing SERVER, so each test lifts it in a finally
 * block. A mute left on would cancel chat in later tests. A chat line passed to type is sent as
 * chat, so its return shows what the chatter got back.
 */
package me.josh.prisonutilities;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static me.josh.prisonutilities.PluginFixture.CONSOLE;
import static me.josh.prisonutilities.PluginFixture.NO_PERMISSION;
import static me.josh.prisonutilities.PluginFixture.PREFIX;
import static me.josh.prisonutilities.PluginFixture.SERVER;
import static me.josh.prisonutilities.PluginFixture.received;
import static me.josh.prisonutilities.PluginFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** /globalmute and the chat listener that enforces it. Each test lifts the mute it started. */
class GlobalMuteTest {
	private static final String ANNOUNCEMENT = "§4[§cAnnouncement§4]";
	private static final String USAGE = "/globalmute <on|off>";

	@Test
	void muteCancelsEveryChatLineUntilItIsLifted() {
		// Holding pu.armour is enough here to switch the mute on and off.
		StandInPlayer warden = SERVER.join("Warden", false, "pu.armour");
		StandInPlayer inmate = SERVER.join("Chatter", false);
		type(warden, "/globalmute on");
		try {
			assertEquals(singletonList(ANNOUNCEMENT + "§4§l GLOBAL MUTE STARTED!"), received(inmate));
			// A muted line reaches nobody else, and the chatter alone gets this notice.
			assertEquals(singletonList("§4§lTHERE IS CURRENTLY A GLOBAL MUTE IN PROGRESS!"), type(inmate, "hello"));
			assertEquals(emptyList(), received(warden));
		} finally {
			type(warden, "/globalmute off");
		}
		assertEquals(singletonList(ANNOUNCEMENT + "§4§l GLOBAL MUTE FINISHED!"), received(inmate));
		type(inmate, "hello again");
		// After the mute ends, chat reaches other players as <name> message.
		assertEquals(singletonList("<Chatter> hello again"), received(warden));
	}

	@Test
	void globalMuteRefusesRepeatsWrongWordCountsAndNonStaff() {
		StandInPlayer warden = SERVER.join("Keeper", false, "pu.armour");
		StandInPlayer inmate = SERVER.join("Talker", false);
		String incorrect = PREFIX + "§c Incorrect Usage: /globalmute (on/off)";
		// Asking for off with no active mute is refused, followed by the usage line.
		assertEquals(asList(PREFIX + "§4 There is no active global mute!", USAGE), type(warden, "/globalmute off"));
		assertEquals(asList(incorrect, USAGE), type(warden, "/globalmute"));
		// Both no word and two words give Incorrect Usage, so exactly one word is accepted.
		assertEquals(asList(incorrect, USAGE), type(warden, "/globalmute on now"));
		assertEquals(asList(NO_PERMISSION, USAGE), type(inmate, "/globalmute"));
		assertEquals(asList(NO_PERMISSION, USAGE), type(inmate, "/globalmute on"));
		assertEquals(emptyList(), received(warden));
		// The console starts the mute so the repeat and permission cases below meet an active one.
		type(CONSOLE, "/globalmute on");
		try {
			assertEquals(asList(PREFIX + "§4 There is already a global mute in progress", USAGE), type(warden, "/globalmute on"));
			// Even during a mute, a player without permission cannot lift it.
			assertEquals(asList(NO_PERMISSION, USAGE), type(inmate, "/globalmute off"));
			assertEquals(emptyList(), received(warden));
		} finally {
			type(warden, "/globalmute off");
		}
	}
}
