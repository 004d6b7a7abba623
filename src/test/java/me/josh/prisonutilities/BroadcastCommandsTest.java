/*
 * Tests that /bd, /plogin, /plogout and /report deliver lines to other online players and refuse
 * bad input. Each test joins new players with chosen permissions on the shared SERVER. It runs
 * commands through type, which clears the sender's inbox and returns only the sender's replies,
 * then drains other players' inboxes with received. A refusal is checked as the refusal line
 * followed by the usage line, which the server adds when the executor returns false.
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
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInPlayer;

/** /bd, /plogin, /plogout and /report: lines that reach other players. */
class BroadcastCommandsTest {

	@Test
	void bdBroadcastsTheWordsWithColourCodesApplied() {
		StandInPlayer staff = SERVER.join("Announcer", false, "pu.bd");
		StandInPlayer listener = SERVER.join("Listener", false);
		// The expected line ends with a space after the last word, and the typed &e arrives as the
		// colour code §e.
		assertEquals(singletonList("§4[§cAnnouncement§4] §cLights out §ein 5 "), type(staff, "/bd Lights out &ein 5"));
		// The broadcast reaches the sender too, which is why type returns it, and the listener
		// gets the identical line.
		assertEquals(singletonList("§4[§cAnnouncement§4] §cLights out §ein 5 "), received(listener));
		// The console's own reply is not checked, only that the listener still gets the
		// announcement.
		type(CONSOLE, "/bd Lights on");
		assertEquals(singletonList("§4[§cAnnouncement§4] §cLights on "), received(listener));
	}

	@Test
	void bdRefusesAnEmptyMessageAndNonStaff() {
		StandInPlayer staff = SERVER.join("Crier", false, "pu.bd");
		StandInPlayer inmate = SERVER.join("Shouter", false);
		assertEquals(asList(PREFIX + "§c Please specify a message to broadcast!", "/bd <message>"), type(staff, "/bd"));
		// Without pu.bd, a bare /bd gets the permission line rather than the empty-message line,
		// so for these players the permission check decides first.
		assertEquals(asList(NO_PERMISSION, "/bd <message>"), type(inmate, "/bd"));
		assertEquals(asList(NO_PERMISSION, "/bd <message>"), type(inmate, "/bd free us"));
		// The refused attempts broadcast nothing, so the staff player's inbox stays empty after
		// type drained its replies.
		assertEquals(emptyList(), received(staff));
	}

	@ParameterizedTest
	@CsvSource({"plogin, joined", "plogout, left"})
	void fakeJoinOrLeaveLineGoesToEveryPlayer(String command, String verb) {
		// Suffixing names with the command keeps the players of the two parameter rows distinct on
		// the shared server.
		StandInPlayer staff = SERVER.join("Ghost_" + command, false, "pu." + command);
		StandInPlayer other = SERVER.join("Witness_" + command, false);
		type(staff, "/" + command);
		// For the plogin row the other player receives §eGhost_plogin joined the game, with no
		// prefix.
		assertEquals(singletonList("§e" + staff.getName() + " " + verb + " the game"), received(other));
		type(CONSOLE, "/" + command);
		// From the console the line carries the console's own name in place of a player's.
		assertEquals(singletonList("§eCONSOLE " + verb + " the game"), received(other));
	}

	@ParameterizedTest
	@ValueSource(strings = {"plogin", "plogout"})
	void fakeJoinOrLeaveNeedsItsPermission(String command) {
		StandInPlayer inmate = SERVER.join("Faker_" + command, false);
		StandInPlayer other = SERVER.join("Bystander_" + command, false);
		// A refused fake join or leave reaches nobody, and the sender gets the usage line after
		// the refusal.
		assertEquals(asList(NO_PERMISSION, "/" + command), type(inmate, "/" + command));
		assertEquals(emptyList(), received(other));
	}

	@Test
	void reportReachesEveryReceiverAndThanksTheReporter() {
		StandInPlayer reporter = SERVER.join("Snitch", false, "pu.report");
		StandInPlayer suspect = SERVER.join("Suspect", false);
		StandInPlayer moderator = SERVER.join("Moderator", false, "pu.report.receive");
		// The target is typed as suspect but named Suspect in the reply, so the lookup ignores
		// case and shows the player's own name. The reason words x ray are joined with a trailing
		// space.
		assertEquals(singletonList(PREFIX + "§7 Thankyou for reporting §cSuspect"), type(reporter, "/report suspect x ray"));
		assertEquals(singletonList(PREFIX + "§aSnitch§c has reported §cSuspect§7 for: §cx ray "), received(moderator));
		// The suspect lacks pu.report.receive and so gets nothing, not even word of being
		// reported.
		assertEquals(emptyList(), received(suspect));
	}

	@Test
	void reportRefusesMissingWordsOfflineOrOpTargetsAndNonStaff() {
		StandInPlayer reporter = SERVER.join("Tattler", false, "pu.report");
		StandInPlayer op = SERVER.join("Admin_report", true);
		StandInPlayer inmate = SERVER.join("Rat", false);
		StandInPlayer moderator = SERVER.join("Reviewer", false, "pu.report.receive");
		String usage = "/report <player> <reason>";
		String revise = PREFIX + "§c Please revise the target player";
		assertEquals(asList(PREFIX + "§c Please specify a player and reason", usage), type(reporter, "/report"));
		// Offline_report never joined, so no player is found. An operator target on the next line
		// is refused with the same revise line.
		assertEquals(asList(revise, usage), type(reporter, "/report Offline_report cheating"));
		assertEquals(asList(revise, usage), type(reporter, "/report " + op.getName() + " abuse"));
		assertEquals(asList(NO_PERMISSION, usage), type(inmate, "/report"));
		assertEquals(asList(NO_PERMISSION, usage), type(inmate, "/report " + reporter.getName() + " snitching"));
		// None of the refused reports reach the holder of pu.report.receive.
		assertEquals(emptyList(), received(moderator));
	}
}
