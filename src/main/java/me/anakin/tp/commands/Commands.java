/*
 * Handles tphere for players who have tp.tphere. With no arguments it prints a short help list.
 * With any argument it looks up the first one as an online player and teleports that player to the
 * sender's current location.
 */
package me.anakin.tp.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eSorry, players can only execute this command!"));
			return true;
		}
		Player p = (Player) sender;
		// An empty argument list prints help instead of teleporting. Without the permission, only
		// an error is sent.
		if(args.length == 0){
			if(p.hasPermission("tp.tphere")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m================================================="));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tplist&7: &fTo get the list of all teleport commands"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tp <target>&7: &fTeleport you to target"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e/tphere <target>&7: &fTeleport target to you"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m================================================="));
				return true;
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] Error: &eYou don't have the required permission!"));
				return true;
			}
		}else{
			// Only the first argument is read and extra ones are ignored. For example, "/tphere
			// Alex" brings Alex to wherever the sender stands. The lookup runs before the
			// permission check, but its result is used only after that check passes.
			final Player target = Bukkit.getPlayer(args[0]);
				if(p.hasPermission("tp.tphere")){
					if (target == null) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport Search] &ePlayer &b" + args[0] + " &ewasn't found!"));
						return true;
					}
					p.hasPermission("tp.tphere");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] &eTeleporting &b" + target.getName() + "&e to you."));
					target.teleport(p.getLocation());
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[Teleport] Error: &eYou don't have the required permission!"));
					return true;
				}
			}

			// Reached only after a successful teleport. Every other branch has already returned
			// true.
			return true;
		}
	}
