// Stand-in for a Bukkit server, and the start: java -jar <this jar> <plug-in jar> [player].
// It loads the plug-in that plugin.yml names, enables it, and passes one player's chat lines to it.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class StandInServer {
	public final JavaPlugin plugin;
	private final Set<String> commands;

	// Reads plugin.yml from the plug-in's jar (or classes folder), creates its main class, gives it
	// plugins/<name>/ under the server's folder as data folder and enables it.
	public StandInServer(File pluginJar, File serverFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()}, StandInServer.class.getClassLoader());
		YamlConfiguration description;
		try(Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(serverFolder, "plugins/" + description.getString("name"));
		commands = description.getConfigurationSection("commands").getKeys(false);
		plugin.onEnable();
	}

	// A line "/<command> <args...>" for a declared command goes to onCommand, split on spaces. An
	// exception is told to the player as an internal error and its trace goes to standard error.
	public void chat(Player player, String line) {
		String[] words = line.split(" ");
		if(!line.startsWith("/") || !commands.contains(words[0].substring(1))) {
			player.sendMessage("Unknown command.");
			return;
		}
		String label = words[0].substring(1);
		try {
			plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
		} catch(RuntimeException e) {
			player.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]), new File("."));
		Player player = new Player(args.length > 1 ? args[1] : "Player", new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			server.chat(player, line);
		}
	}
}
