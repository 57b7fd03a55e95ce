/*
 * Handles the /impossiblemobs command by reading subcommand arguments and writing the Enabled,
 * LimitWorlds and Enabled Worlds keys of the plugin's config. Each change is saved to disk at once
 * and confirmed to the sender.
 */
package me.Tellera.ImpossibleMobs;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Enable implements CommandExecutor{
	/**
	 * Static, so every Enable built replaces the one plugin reference shared by all instances.
	 */
	private static Main plugin;
	public Enable(Main instance){
		plugin = instance;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Only this exact label is handled; any other label returns false.
		if(label.equalsIgnoreCase("impossiblemobs")){
			// With no arguments, control falls through to the final return false.
			if(args.length > 0){
				if(args[0].equalsIgnoreCase("disable")){
					plugin.getConfig().set("Enabled", false);
					plugin.saveConfig();
					sender.sendMessage(ChatColor.GREEN + "ImpossibleMobs Disabled");
				}
				else if(args[0].equalsIgnoreCase("enable")){
					plugin.getConfig().set("Enabled", true);
					plugin.saveConfig();
					sender.sendMessage(ChatColor.GREEN + "ImpossibleMobs Enabled");
				}
				else if(args[0].equalsIgnoreCase("limitworlds")){
					if(args.length > 1){
						if(args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false")){
							// Only "true" or "false" in any letter case reach this call, so "TRUE"
							// is stored as true.
							plugin.getConfig().set("LimitWorlds", Boolean.valueOf(args[1]));
							plugin.saveConfig();
							sender.sendMessage(ChatColor.GREEN + "Limit Worlds set to " + args[1]);
						}
						else
							sender.sendMessage(ChatColor.RED + "Usage: /impossiblemobs limitworlds <true/false>");
					}
					else
						sender.sendMessage(ChatColor.RED + "Usage: /impossiblemobs limitworlds <true/false>");
				}
				else if(args[0].equalsIgnoreCase("enableworld")){
					if(args.length > 1){
						List<String> EnabledWorlds = plugin.getConfig().getStringList("Enabled Worlds");
						// The name is appended without a duplicate check, so enabling "world"
						// twice stores it twice.
						EnabledWorlds.add(args[1]);
						plugin.getConfig().set("Enabled Worlds", EnabledWorlds);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "ImpossibleMobs Enabled for world " + args[1]);
					}
					else
						sender.sendMessage(ChatColor.RED + "Usage: /impossiblemobs enableworld <world name>");
				}
				else if(args[0].equalsIgnoreCase("disableworld")){
					if(args.length > 1){
						List<String> EnabledWorlds = plugin.getConfig().getStringList("Enabled Worlds");
						// This removes only the first exact, case-sensitive match, and the message
						// below is sent whether or not the name was listed.
						EnabledWorlds.remove(args[1]);
						plugin.getConfig().set("Enabled Worlds", EnabledWorlds);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "ImpossibleMobs Disabled for world " + args[1]);
					}
					else
						sender.sendMessage(ChatColor.RED + "Usage: /impossiblemobs disableworld <world name>");
				}
				// A subcommand that is not listed falls back to the usage line in plugin.yml.
				else
					return false;
				// Returning true tells Bukkit not to show the usage line.
				return true;
			}
		}
		return false;
	}
}
