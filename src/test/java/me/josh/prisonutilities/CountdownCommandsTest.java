/*
 * Tests the countdown that /armour, /bow, /drug, /potion and /sword share, driving its scheduled
 * messages with ticks. A guard with pu.guard names a target, who at once gets four drop warnings
 * and a start line. The target then gets one line per second for five seconds and a final pair,
 * while the guard gets a matching line at each step. Refused calls must leave no scheduled task
 * behind.
 */
package me.josh.prisonutilities;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.nCopies;
import static java.util.Collections.singletonList;
import static me.josh.prisonutilities.PluginFixture.CONSOLE;
import static me.josh.prisonutilities.PluginFixture.NO_PERMISSION;
import static me.josh.prisonutilities.PluginFixture.PREFIX;
import static me.josh.prisonutilities.PluginFixture.SERVER;
import static me.josh.prisonutilities.PluginFixture.received;
import static me.josh.prisonutilities.PluginFixture.ticks;
import static me.josh.prisonutilities.PluginFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInPlayer;

/** /armour, /bow, /drug, /potion and /sword: the same countdown for five items. */
class CountdownCommandsTest {

	@ParameterizedTest
	@ValueSource(strings = {"armour", "bow", "drug", "potion", "sword"})
	void countdownWarnsTheTargetAndKeepsTheGuardInformed(String item) {
		StandInPlayer guard = SERVER.join("Guard_" + item, false, "pu.guard");
		StandInPlayer target = SERVER.join("Inmate_" + item, false);
		// Every line to the target is wrapped in this tag, for example §5--SWORD-- for sword.
		String tag = "§5--" + item.toUpperCase() + "--";
		// The target is typed in lower case although the player joined as Inmate_, and the guard
		// gets no immediate reply.
		assertEquals(emptyList(), type(guard, "/" + item + " inmate_" + item));
		List<String> warnings = received(target);
		assertEquals(nCopies(4, tag + "§3 Drop your " + item + " or you will be jailed " + tag), warnings.subList(0, 4));
		assertEquals(singletonList(tag + "§3 The 5 second countdown will start now " + tag), warnings.subList(4, warnings.size()));
		// Each step must not arrive after 19 ticks but must arrive on the 20th. The count runs 5,
		// 4, 3, 2, 1, and the guard gets the same number as the target.
		for (int seconds = 5; seconds >= 1; seconds--) {
			ticks(19);
			assertEquals(emptyList(), received(target));
			ticks(1);
			assertEquals(singletonList(tag + "§3 " + seconds + " seconds remaining " + tag), received(target));
			assertEquals(singletonList(PREFIX + "§4 " + seconds + " Seconds Left"), received(guard));
		}
		// Twenty ticks after the 1 seconds line, the target gets the final two lines and the guard
		// the jail reminder.
		ticks(20);
		List<String> last = received(target);
		assertEquals(2, last.size());
		// Only the start of the first final line is fixed, and the failure message shows the whole
		// line.
		assertTrue(last.get(0).startsWith(tag + "§3 Hand over your " + item), last.get(0));
		assertEquals(tag + "§3 See /rules for more information! " + tag, last.get(1));
		assertEquals(singletonList(PREFIX + "§7 If §3" + target.getName() + "§7 has not handed over there " + item
				+ ", jail them for 5 minutes"), received(guard));
		// A further 200 quiet ticks with no pending task show the countdown stops scheduling after
		// its last step.
		ticks(200);
		assertEquals(emptyList(), received(target));
		assertEquals(emptyList(), received(guard));
		assertFalse(SERVER.hasPendingTasks());
	}

	@ParameterizedTest
	@ValueSource(strings = {"armour", "bow", "drug", "potion", "sword"})
	void countdownRefusesMissingOrExtraNamesProtectedTargetsAndNonGuards(String item) {
		StandInPlayer guard = SERVER.join("Warder_" + item, false, "pu.guard");
		StandInPlayer otherGuard = SERVER.join("Warder2_" + item, false, "pu.guard");
		StandInPlayer op = SERVER.join("Op_" + item, true);
		StandInPlayer inmate = SERVER.join("Con_" + item, false);
		StandInPlayer victim = SERVER.join("Con2_" + item, false);
		String usage = "/" + item + " <player>";
		String specify = PREFIX + "§c Please specify a player";
		assertEquals(asList(specify, usage), type(guard, "/" + item));
		// A second word also gives the specify line, so exactly one argument is accepted.
		assertEquals(asList(specify, usage), type(guard, "/" + item + " " + victim.getName() + " now"));
		// The console, which is not a player, gets the specify line rather than a permission
		// refusal.
		assertEquals(asList(specify, usage), type(CONSOLE, "/" + item));
		// An offline name, an operator and another pu.guard holder are all refused with the same
		// error line.
		for (String target : new String[] {"Offline_" + item, op.getName(), otherGuard.getName()}) {
			assertEquals(asList(PREFIX + "§c Error: Please check player", usage), type(guard, "/" + item + " " + target));
		}
		assertEquals(asList(NO_PERMISSION, usage), type(inmate, "/" + item));
		assertEquals(asList(NO_PERMISSION, usage), type(inmate, "/" + item + " " + victim.getName()));
		// 120 ticks is six steps of 20, the full length of a countdown, so any countdown a refused
		// call had started would have delivered lines by now.
		ticks(120);
		for (StandInPlayer player : asList(guard, otherGuard, op, inmate, victim)) {
			assertEquals(emptyList(), received(player), player.getName());
		}
		assertFalse(SERVER.hasPendingTasks());
	}
}
