/*
 * Tests the SuperCalculator plug-in end to end by starting a StandInServer over the compiled
 * classes with a fresh folder, typing chat lines as a player and checking both what the player is
 * told and what config.yml holds afterwards. The type helper captures every message through a
 * PrintStream. The calc helper requires exactly one message and strips it down to the bare
 * calculation. Starting a second server over the same folder acts as a restart, because the new
 * plug-in instance loads config.yml from disk again.
 */
package ralterix.supercalculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in as the start does, through the stand-in server and the real plugin.yml, with a
 * temporary folder as the server's folder, and types what players type.
 */
class MainTest {
	/**
	 * The default "&e[&6SuperCalculator&e]" from config with & turned into § and one space
	 * appended, as the custom-prefix case in the first test also shows.
	 */
	private static final String PREFIX = "§e[§6SuperCalculator§e] ";
	/**
	 * JUnit gives each test its own empty folder, so saved settings and player memory only carry
	 * between starts inside one test.
	 */
	@TempDir
	File folder;

	private StandInServer start() throws Exception {
		// target/classes must already hold the compiled plug-in and plugin.yml; each call creates
		// and enables a new plug-in instance over the same folder.
		return new StandInServer(new File("target/classes"), folder);
	}

	private File configFile() {
		return new File(folder, "plugins/SuperCalculator/config.yml");
	}

	private void writeConfig(String yaml) throws Exception {
		// The plug-in folder does not exist yet in a fresh temporary folder, and the file must be
		// there before start so the plug-in reads it when enabled.
		configFile().getParentFile().mkdirs();
		Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	// Every message the player is told for these lines.
	private static List<String> type(StandInServer server, String name, String... lines) throws Exception {
		ByteArrayOutputStream chat = new ByteArrayOutputStream();
		// sendMessage prints each message with println, so every message ends in the system line
		// separator.
		Player player = new Player(name, new PrintStream(chat, true, "UTF-8"));
		for(String line : lines) {
			// All lines go through one player, so a later line sees what an earlier one stored,
			// such as the value used by "ans".
			server.chat(player, line);
		}
		// One list entry per message; if nothing was printed the list holds a single empty string,
		// which makes calc's size check fail.
		return Arrays.asList(new String(chat.toByteArray(), StandardCharsets.UTF_8).split(System.lineSeparator()));
	}

	// Steve's one answer to a line, without the prefix and colour codes.
	private static String calc(StandInServer server, String line) throws Exception {
		List<String> told = type(server, "Steve", line);
		assertEquals(1, told.size());
		// For example "§e[§6SuperCalculator§e] §b5+5§e = §a10.0" becomes "5+5 = 10.0".
		return told.get(0).replace(PREFIX, "").replaceAll("§.", "");
	}

	@Test
	void enableRegistersTheListenerAndAddsMissingSettingsOnly() throws Exception {
		StandInServer server = start();
		// The plugin manager is static and shared by every start in the test run, so its list only
		// grows; contains checks that this instance is in it.
		assertTrue(Bukkit.getPluginManager().listeners.contains(server.plugin));
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(configFile());
		assertTrue(saved.getBoolean("enable.chatcalculator"));
		assertEquals("&e[&6SuperCalculator&e]", saved.getString("plugin.prefix"));

		// Only the prefix is written, so the restart must add enable.chatcalculator back while
		// keeping the custom prefix.
		writeConfig("plugin:\n  prefix: '&c[Calc]'\n");
		server = start();
		saved = YamlConfiguration.loadConfiguration(configFile());
		assertTrue(saved.getBoolean("enable.chatcalculator"));
		assertEquals("&c[Calc]", saved.getString("plugin.prefix"));
		assertEquals("§c[Calc] §b5+5§e = §a10.0", type(server, "Steve", "/calc calc 5 + 5").get(0));
	}

	@Test
	void calcAloneShowsTheCredits() throws Exception {
		assertEquals(Arrays.asList(PREFIX + "§aPlugin made by: §bSampleDev", PREFIX + "§aFor help type: §b/calc help"), type(start(), "Steve", "/calc"));
	}

	@Test
	void helpShowsTheHelpLines() throws Exception {
		List<String> told = type(start(), "Steve", "/calc help");
		assertEquals(5, told.size());
		assertEquals(PREFIX + "§aPlugin Help:", told.get(0));
	}

	@Test
	void calcWithoutTokensShowsTheUsage() throws Exception {
		List<String> told = type(start(), "Steve", "/calc calc");
		assertEquals(6, told.size());
		assertEquals(PREFIX + "§bExample: /calc calc 5 + 5 * 5 - 5", told.get(3));
	}

	@Test
	void oneTokenIsEchoedWithStackAnsAndAnswerReplaced() throws Exception {
		StandInServer server = start();
		assertEquals("7.0 = 7.0", calc(server, "/calc calc 7"));
		assertEquals("7.0 = 7.0", calc(server, "/calc calc ans"));
		assertEquals("7.0 = 7.0", calc(server, "/calc calc answer"));
		assertEquals("7.0+1 = 8.0", calc(server, "/calc calc answer + 1"));
		// "stack" is replaced by 64, and the result is printed as a double.
		assertEquals("64.0 = 64.0", calc(server, "/calc calc stack"));
	}

	@Test
	void threeTokensApplyEachOperatorOrUnwrapABracket() throws Exception {
		StandInServer server = start();
		assertEquals("5+5 = 10.0", calc(server, "/calc calc 5 + 5"));
		assertEquals("7-2 = 5.0", calc(server, "/calc calc 7 - 2"));
		assertEquals("3*4 = 12.0", calc(server, "/calc calc 3 * 4"));
		// Division follows double arithmetic, so dividing by zero gives Infinity instead of an
		// error.
		assertEquals("5/0 = Infinity", calc(server, "/calc calc 5 / 0"));
		// A bracket around a single number is echoed without evaluation, so the result is "4" and
		// not "4.0".
		assertEquals("(4) = 4", calc(server, "/calc calc ( 4 )"));
	}

	@Test
	void fiveTokenLayouts() throws Exception {
		StandInServer server = start();
		// Multiplication binds before addition: 3*4 is 12, plus 2 gives 14.
		assertEquals("2+3*4 = 14.0", calc(server, "/calc calc 2 + 3 * 4"));
		assertEquals("(2-3) = -1.0", calc(server, "/calc calc ( 2 - 3 )"));
		assertEquals("(2)-3 = -1.0", calc(server, "/calc calc ( 2 ) - 3"));
		assertEquals("2*(3) = 6.0", calc(server, "/calc calc 2 * ( 3 )"));
		assertEquals("((9)) = 9", calc(server, "/calc calc ( ( 9 ) )"));
	}

	@Test
	void theHelpExampleAsAPlayersFirstCalculation() throws Exception {
		assertEquals(Arrays.asList(PREFIX + "§b5+5*5-5§e = §a25.0"), type(start(), "Steve", "/calc calc 5 + 5 * 5 - 5"));
		// The UUID is derived only from the name, so a Player with no chat stream has the same id
		// as the Steve who typed.
		String memory = "players." + new Player("Steve", null).getUniqueId() + ".lastchatcalc.calculation";
		assertEquals("5+5*5-5 = 25.0", YamlConfiguration.loadConfiguration(configFile()).getString(memory));
	}

	@Test
	void sevenTokenLayouts() throws Exception {
		StandInServer server = start();
		assertEquals("(((7))) = 7", calc(server, "/calc calc ( ( ( 7 ) ) )"));
		assertEquals("((2+3)) = 5.0", calc(server, "/calc calc ( ( 2 + 3 ) )"));
		assertEquals("((2)*3) = 6.0", calc(server, "/calc calc ( ( 2 ) * 3 )"));
		assertEquals("(2*(3)) = 6.0", calc(server, "/calc calc ( 2 * ( 3 ) )"));
		assertEquals("(2+3*4) = 14.0", calc(server, "/calc calc ( 2 + 3 * 4 )"));
		// The bracket is computed first: 2+3 is 5, times 4 gives 20.
		assertEquals("(2+3)*4 = 20.0", calc(server, "/calc calc ( 2 + 3 ) * 4"));
		assertEquals("(2)+3*4 = 14.0", calc(server, "/calc calc ( 2 ) + 3 * 4"));
		assertEquals("2*(3)+4 = 10.0", calc(server, "/calc calc 2 * ( 3 ) + 4"));
		assertEquals("2*(3+4) = 14.0", calc(server, "/calc calc 2 * ( 3 + 4 )"));
		assertEquals("2+3*(4) = 14.0", calc(server, "/calc calc 2 + 3 * ( 4 )"));
	}

	@Test
	void anEvenNumberOfTokensMoreThanSevenOrTheConsoleIsRefusedAndNotStored() throws Exception {
		StandInServer server = start();
		assertEquals("Please end with a number", calc(server, "/calc calc 5 +"));
		assertEquals("My codes are up! I can't calculate this!", calc(server, "/calc calc 1 + 2 + 3 + 4 + 5"));
		List<String> console = new ArrayList<>();
		// The sender here is a plain lambda, not a Player, so the plug-in refuses it.
		server.plugin.onCommand(console::add, new Command("calc"), "calc", new String[] {"calc", "5", "+", "5"});
		assertEquals(Arrays.asList("§cOnly players can use this command!"), console);
		// None of the three refused lines created any players entry in the saved file.
		assertFalse(YamlConfiguration.loadConfiguration(configFile()).contains("players"));
	}

	@Test
	void switchedOffRefusesCalculations() throws Exception {
		writeConfig("enable:\n  chatcalculator: false\n");
		assertEquals("ChatCalculator is disabled!", calc(start(), "/calc calc 1 + 1"));
	}

	@Test
	void memoryKeepsOnlyTheLastCalculationAndSurvivesARestart() throws Exception {
		// The first line has seven tokens, so it is computed and stored, and then the second line
		// replaces it.
		type(start(), "Steve", "/calc calc 1 + 2 + 3 + 4", "/calc calc 2 * 3");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(configFile());
		String memory = "players." + new Player("Steve", null).getUniqueId();
		assertEquals("Steve", saved.getString(memory + ".name"));
		assertEquals(3, saved.getInt(memory + ".lastchatcalc.lenght"));
		assertEquals("*", saved.getString(memory + ".lastchatcalc.argument2"));
		// The shorter second line must remove the stored fourth token left over from the first
		// line.
		assertFalse(saved.contains(memory + ".lastchatcalc.argument4"));
		assertEquals("2*3 = 6.0", saved.getString(memory + ".lastchatcalc.calculation"));
		// A fresh start reads the saved calculation back from disk, so "ans" resolves to 6.0.
		assertEquals("6.0 = 6.0", calc(start(), "/calc calc ans"));
	}
}
