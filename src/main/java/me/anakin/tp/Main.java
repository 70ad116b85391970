/*
 * Registers the executors for tphere, tplist and tpall when the plugin is enabled, and answers the
 * teleport command itself through the plugin's own onCommand. Only players may run it. With no
 * arguments it shows a help list if the sender has tp.main. One argument teleports the sender to
 * that online player. Two or more move the first named player to the second, and that needs
 * tp.main.to.
 */
package me.anakin.tp;

import me.anakin.tp.commands.Commands;
import me.anakin.tpall.tpall;
import me.anakin.tplist.tplist;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		System.out.println("[SimpleTeleport] Plugin enabled!");

		// Each name must be declared as a command in the plugin's description, because getCommand
		// otherwise returns null and setExecutor cannot be called on it.
		getCommand("tphere").setExecutor(new Commands());
		getCommand("tplist").setExecutor(new tplist());
		getCommand("tpall").setExecutor(new tpall());
	}

	@Override
	public void onDisable() {
		System.out.println("[SimpleTeleport] Plugin disabled!");
	}

	/**
	 * Bukkit sends commands without their own executor here. Only "teleport" is answered; any
	 * other name reaches return false, which Bukkit reports as a usage failure.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		// Player's only
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eSorry, players can only execute this command!"));
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("teleport")) {
			if(args.length == 0){
				if(p.hasPermission("tp.main")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m================================================="));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tplist&7: &fTo get the list of all teleport commands"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tp <target>&7: &fTeleport you to target"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tp <player> <target>&7: &fTeleport Target to Player"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m================================================="));
					return true;
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] Error: &eYou don't have the required permission!"));
					return true;
				}
			}
			if(args.length == 1){
				// Looks up the online player matching the name before the permission check. Null
				// means no online player matched, and the sender is told so.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(p.hasPermission("tp.main")){
					if (target == null) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport Search] &ePlayer &b" + args[0] + " &ewasn't found!"));
						return true;
					}
					p.hasPermission("tp.main");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] &eTeleporting you to &b" + target.getName() + "&e."));
					p.teleport(target.getLocation());
					return true;
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] &eError: You don't have the required permission!"));
					return true;
				}
			}

			// Reached with two or more arguments, and only the first two are used. For example,
			// "/tp Alex Sam" moves Alex to Sam's location.
			final Player target = Bukkit.getServer().getPlayer(args[0]);
			final Player target2 = Bukkit.getServer().getPlayer(args[1]);

			// If either name matches no online player, this block is skipped and the method
			// returns false.
			if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[1]) != null){
				if(p.hasPermission("tp.main.to")){
					Bukkit.getPlayer(args[0]).teleport(Bukkit.getPlayer(args[1]));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] &eTeleporting &b" + target.getName() + "&e to &b" + target2.getName() + "&e."));
					return true;
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] &eError: You don't have the required permission!"));
					return true;
				}
			}
		}
		return false;
	}
}
