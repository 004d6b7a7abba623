package me.josh.prisonutilities;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInSender;
import standin.StandInServer;

/**
 * The plugin, enabled once per test JVM on the stand-in server in a temporary server folder. The
 * command classes keep the instance they saw when they first loaded, so all tests share this one.
 */
public final class PluginFixture {
	public static final String PREFIX = "§8[§3PrisonUtilities§8]";
	public static final String NO_PERMISSION = PREFIX + " §cYou do not have permission to do that!";
	public static final File SERVER_FOLDER;
	public static final StandInServer SERVER;
	/** The server's console: a sender that is not a player, holding every permission. */
	public static final StandInSender CONSOLE;

	static {
		try {
			SERVER_FOLDER = Files.createTempDirectory("server").toFile();
			SERVER = new StandInServer(SERVER_FOLDER);
			SERVER.load(PluginFixture.class.getClassLoader());
			CONSOLE = SERVER.getConsole();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private PluginFixture() {
	}

	/** The player (or the console) types a command or a chat line; gives what it received for it. */
	public static List<String> type(StandInSender player, String line) {
		player.getMessages().clear();
		SERVER.input(player.getName() + " " + line);
		return received(player);
	}

	/** What the player received since the last look. */
	public static List<String> received(StandInSender player) {
		List<String> messages = new ArrayList<String>(player.getMessages());
		player.getMessages().clear();
		return messages;
	}

	public static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			SERVER.tick();
		}
	}
}
