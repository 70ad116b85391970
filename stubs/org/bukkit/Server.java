// Stand-in for the Minecraft server (not the real one): loads the plug-in from its plugin.yml,
// then reads typed lines: "join NAME X Y Z [PERMISSION...]", "NAME /command args..." or "/command args..." (console).
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		new Server().run(new Scanner(System.in));
	}

	/**
	 * Only an exact name, case ignored; Bukkit's own server also falls back to matching a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@SuppressWarnings("unchecked")
	public void run(Scanner in) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, entry) -> {
			PluginCommand command = new PluginCommand(name, (String) entry.getOrDefault("usage", "/<command>"), plugin);
			commands.put(name, command);
			for (String alias : (List<String>) entry.getOrDefault("aliases", List.of())) {
				commands.put(alias, command);
			}
		});
		plugin.onEnable();
		CommandSender console = message -> System.out.println("[Console] " + message);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			if (words[0].equals("join")) {
				Location location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				players.put(words[1].toLowerCase(), new Player(words[1], location, Arrays.asList(words).subList(5, words.length)));
				System.out.println(words[1] + " joined at " + location);
			} else if (words[0].startsWith("/")) {
				dispatch(console, words, 0);
			} else if (!words[0].isEmpty()) {
				dispatch(getPlayer(words[0]), words, 1);
			}
		}
		plugin.onDisable();
	}

	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words.length > at ? words[at].substring(1) : "";
		PluginCommand command = getPluginCommand(label);
		if (sender == null || command == null) {
			System.out.println("Unknown player or command: " + String.join(" ", words));
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
}
