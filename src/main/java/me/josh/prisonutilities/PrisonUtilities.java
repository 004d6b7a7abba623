/*
 * Plugin entry point: on enable it publishes itself through a static accessor, registers the event
 * listener, writes the default config if none exists and binds an executor to each of twenty
 * commands. Command classes reach the shared config through the instance that getInstance returns,
 * so that instance must be set before any executor class is loaded.
 */
package me.josh.prisonutilities;

import me.josh.prisonutilities.commands.ArmourCommand;
import me.josh.prisonutilities.commands.BdCommand;
import me.josh.prisonutilities.commands.BowCommand;
import me.josh.prisonutilities.commands.ChestCommand;
import me.josh.prisonutilities.commands.DayCommand;
import me.josh.prisonutilities.commands.DrugCommand;
import me.josh.prisonutilities.commands.GlobalMuteCommand;
import me.josh.prisonutilities.commands.GuardCommand;
import me.josh.prisonutilities.commands.NightCommand;
import me.josh.prisonutilities.commands.PInfoCommand;
import me.josh.prisonutilities.commands.PLoginCommand;
import me.josh.prisonutilities.commands.PLogoutCommand;
import me.josh.prisonutilities.commands.PotionCommand;
import me.josh.prisonutilities.commands.PuCommand;
import me.josh.prisonutilities.commands.RConfigCommand;
import me.josh.prisonutilities.commands.ReportCommand;
import me.josh.prisonutilities.commands.StormCommand;
import me.josh.prisonutilities.commands.SunCommand;
import me.josh.prisonutilities.commands.SwordCommand;
import me.josh.prisonutilities.commands.ThunderCommand;
import me.josh.prisonutilities.utils.EventHandlers;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PrisonUtilities extends JavaPlugin {
	
	/**
	 * Server-wide mute flag kept only in memory; onEnable resets it to false, so it never carries
	 * over a restart.
	 */
	public boolean globalMute;
	/**
	 * Returns null until onEnable has run.
	 */
	public static PrisonUtilities getInstance(){
		return instance;
	}
	private static PrisonUtilities instance = null;
	@Override
	public void onEnable(){
		globalMute = false;
		// Must come before the executors below are constructed, because each command class copies
		// getInstance() into a static field when it is first loaded, and that field would stay
		// null if this line ran later.
		instance = this;
		System.out.println("[PrisonUtilities] Loading v0.2.1");
		System.out.println("[PrisonUtilities] Author: ExampleAuthor");
		System.out.println("[PrisonUtilities] Visit http://plugins.example/prison-utilities/ For More Information");
		Bukkit.getPluginManager().registerEvents(new EventHandlers(), this);
		// Copies the bundled config.yml into the data folder only when none is there, so settings
		// already edited on disk are kept.
		saveDefaultConfig();
		// Each name must be declared in plugin.yml; getCommand returns null otherwise, and this
		// chain stops with an exception, leaving the later commands unbound.
		getCommand("armour").setExecutor(new ArmourCommand());
		getCommand("bd").setExecutor(new BdCommand());
		getCommand("bow").setExecutor(new BowCommand());
		getCommand("chest").setExecutor(new ChestCommand());
		getCommand("day").setExecutor(new DayCommand());
		getCommand("drug").setExecutor(new DrugCommand());
		getCommand("globalmute").setExecutor(new GlobalMuteCommand());
		getCommand("guard").setExecutor(new GuardCommand());
		getCommand("night").setExecutor(new NightCommand());
		getCommand("pinfo").setExecutor(new PInfoCommand());
		getCommand("plogin").setExecutor(new PLoginCommand());
		getCommand("plogout").setExecutor(new PLogoutCommand());
		getCommand("potion").setExecutor(new PotionCommand());
		getCommand("pu").setExecutor(new PuCommand());
		getCommand("rconfig").setExecutor(new RConfigCommand());
		getCommand("report").setExecutor(new ReportCommand());
		getCommand("storm").setExecutor(new StormCommand());
		getCommand("sun").setExecutor(new SunCommand());
		getCommand("sword").setExecutor(new SwordCommand());
		getCommand("thunder").setExecutor(new ThunderCommand());

		System.out.println("[PrisonUtilities] Successfully Enabled!");
	}
	@Override
	public void onDisable(){
		
	}
}
