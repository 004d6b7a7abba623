/* Stand-in for a Minecraft server (stubs/), written for PrisonUtilities from its callers; not the real server. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plugin and plays the host's part: players in one world, their commands and chat, and
 * a scheduler that counts ticks.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final File folder;
	private final StandInWorld world = new StandInWorld("world");
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	/** Runs commands as a real server's console does: not a player, and holding every permission. */
	private final StandInSender console = new StandInSender("CONSOLE", true);
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private JavaPlugin plugin;

	/** A server whose plugins keep their data under folder/plugins. */
	public StandInServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml through the loader, creates its main class, gives it its data folder and
	 * declared commands, and enables it.
	 */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("No plugin.yml found");
			}
			description = new Yaml().load(in);
		}
		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
				Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
				commands.put(entry.getKey().toLowerCase(), new PluginCommand(entry.getKey(), (String) usage));
			}
		}
		plugin = Class.forName((String) description.get("main"), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}

	/** A player joins the world, as an operator or not, holding the permissions. */
	public StandInPlayer join(String name, boolean op, String... permissions) {
		StandInPlayer player = new StandInPlayer(name, op, world, permissions);
		players.put(name.toLowerCase(), player);
		return player;
	}

	/**
	 * One console line: "join NAME [op] [PERMISSION...]", "NAME /command args...", "NAME text..." or
	 * "console /command args..." (the slash may be left out, as on a real server's console).
	 */
	public void input(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].equals("join") && words.length > 1) {
			boolean op = words.length > 2 && words[2].equals("op");
			join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
			return;
		}
		StandInSender sender = words[0].equalsIgnoreCase("console") ? console : players.get(words[0].toLowerCase());
		if (sender == null) {
			System.out.println("No player " + words[0] + " has joined");
		} else if (sender == console || (words.length > 1 && words[1].startsWith("/"))) {
			String label = words.length > 1 ? words[1].replaceFirst("^/", "") : "";
			PluginCommand command = commands.get(label.toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else {
			StandInPlayer player = (StandInPlayer) sender;
			String text = line.trim().substring(words[0].length()).trim();
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			callEvent(event);
			if (!event.isCancelled()) {
				broadcastMessage("<" + player.getName() + "> " + text);
			}
		}
	}

	/** One server tick: the count goes up by one and every task now due runs. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= currentTick) {
				tasks.remove(task);
				task.runnable.run();
			}
		}
	}

	public boolean hasPendingTasks() {
		return !tasks.isEmpty();
	}

	public StandInSender getConsole() {
		return console;
	}

	public StandInWorld getWorld() {
		return world;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public void registerEvents(Listener listener, Plugin owner) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}

	public BukkitTask runTaskLater(Plugin owner, Runnable runnable, long delay) {
		Task task = new Task(currentTick + delay, runnable);
		tasks.add(task);
		return task;
	}

	private static final class Task implements BukkitTask {
		final long due;
		final Runnable runnable;

		Task(long due, Runnable runnable) {
			this.due = due;
			this.runnable = runnable;
		}
	}

	/**
	 * java -jar bukkit-stand-in-1.0.jar PLUGIN.jar: loads the plugin with the working directory as
	 * the server's folder, takes console lines from standard input and ticks 20 times a second.
	 * Once the input ends and no task is pending, it disables the plugin and exits.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		if (args.length != 1) {
			System.err.println("Usage: java -jar bukkit-stand-in-1.0.jar PLUGIN.jar < console-lines");
			System.exit(2);
		}
		StandInServer server = new StandInServer(new File("."));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		final AtomicBoolean ended = new AtomicBoolean();
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						lines.add(line);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				ended.set(true);
			}
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			boolean inputDone = ended.get();
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				server.input(line);
			}
			if (inputDone && !server.hasPendingTasks()) {
				break;
			}
			server.tick();
			Thread.sleep(50);
		}
		server.plugin.onDisable();
	}
}
