/*
 * Shows players with the "mod" permission a full list of the teleport commands. Console senders
 * are refused. Any argument gets a mocking reply instead of the list. Senders without permission
 * see a rank requirement message.
 */
package me.anakin.tplist;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tplist implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eSorry, players can only execute this command!"));
			return true;
		}
		Player p = (Player) sender;
		// Main registers this executor only for tplist. A command with any other name would skip
		// to the final rank message.
		if (cmd.getName().equalsIgnoreCase("tplist")) {
			if(args.length == 0){
				// Access is decided by the bare permission node "mod", not by a tp.* node like the
				// other commands use.
				if(p.hasPermission("mod")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m================================================="));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tplist&7: &fTo get the list of all teleport commands"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tp <target>&7: &fTeleport you to target"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tp <player> <target>&7: &fTeleport Target to Player"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tphere <target>&7:&f Teleport Target to You"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tpall&7: &fTeleports all online players to self"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m================================================="));
					return true;
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Permissions> &7This requires Permission Rank [&2MOD&7]."));
					return true;
				}
			}else if(!(args == null)){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Teleporter> &7Do you really think that would work &e" + p.getName() + "&7?"));
				return true;
			}
		}
		// Reached only when the command name is not tplist, and it sends the same text as the
		// no-permission branch.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Permissions> &7This requires Permission Rank [&2MOD&7]."));
		return true;
	}
}
