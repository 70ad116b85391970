/*
 * Handles the teleport-all command: a player holding tp.tpall has every other online player moved
 * to their own current location, while a console sender or a player without the permission only
 * gets a message.
 */
package me.anakin.tpall;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tpall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eSorry, players can only execute this command!"));
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("tp.tpall")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] &eTeleporting all online players to you."));
			for (Player target : Bukkit.getOnlinePlayers()) {
				// The sender is left out, so only other players are moved.
				if (target != p) {
					target.teleport(p.getLocation());
				}
			}
		}else{
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] Error: &eYou don't have the required permission!"));
		}
		// Always true, so the usage text from plugin.yml is never sent for this command.
		return true;
	}
}
