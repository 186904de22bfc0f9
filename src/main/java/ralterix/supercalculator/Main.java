/*
 * Answers the /calc command with a title message, a help page, or a chat calculator for one to
 * seven space-separated tokens. onEnable seeds the enable.chatcalculator and plugin.prefix
 * defaults and saves them, and onCommand reads both on every call. Per-player state lives in the
 * same configuration under players.<uuid>.lastchatcalc: the token count, the substituted tokens,
 * the last result in out and the joined calculation text. Each calculation reads out before
 * replacing it, so ans or answer in a token means the previous result. The token count picks a set
 * of fixed bracket and operator layouts, and each layout is computed with Java double arithmetic.
 */
package ralterix.supercalculator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as the plugin main class and registers itself as a listener. It declares no fields, so
 * everything kept between commands is held in the plugin configuration, and each saveConfig call
 * writes that whole configuration to config.yml in the plugin's data folder.
 */
public class Main extends JavaPlugin implements Listener{
	/**
	 * Runs when the plugin is enabled. The defaults must be added before copyDefaults and
	 * saveConfig, so that a first start writes both keys to config.yml while a server that already
	 * has a value, such as a custom prefix, keeps it. getString also falls back to a default added
	 * here, so onCommand gets a prefix string to call replace on even if the key is missing from
	 * the file.
	 */
	public void onEnable() {
		// Registers this instance for Bukkit events with the plugin as owner; the calculator
		// itself is reached through onCommand, which the server calls for commands this plugin
		// declares.
		Bukkit.getPluginManager().registerEvents(this, this);
		getConfig().addDefault("enable.chatcalculator", true);
		getConfig().addDefault("plugin.prefix", "&e[&6SuperCalculator&e]");
		// With copyDefaults set, the defaults above are copied into the loaded configuration only
		// where a key is missing, so the save that follows writes them out without overwriting
		// values already there.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	/**
	 * Called by the server for commands this plugin owns, and every return in it is true, so the
	 * server never falls back to printing a usage text. args holds the words after the label,
	 * split on spaces, which is why the calculator needs spaces around operators: 5+5 arrives as
	 * one token and cannot be parsed, while 5 + 5 arrives as three tokens and is added.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// The player's UUID keys every stored value under players.<uuid>, and the player's name is
		// stored beside it, so the console and command blocks are told that only players can use it.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command!");
			// Returning here keeps the cast below from ever seeing a sender that is not a player.
			return true;
		}
		// The cast is needed only for getUniqueId and getName; all replies still go through
		// sender, which refers to the same player.
		Player player = (Player) sender;
		// cmd.getName() is the registered command name rather than the label that was typed, so
		// any alias of calc also lands here; other command names fall through to the final return
		// true.
		if(cmd.getName().equalsIgnoreCase("calc")) {
			// Every & in the configured prefix becomes the § color marker and a space is appended,
			// so the default &e[&6SuperCalculator&e] turns into §e[§6SuperCalculator§e] followed
			// by a space. The prefix is read on each command, so a change to the loaded
			// configuration shows on the next call.
			String prefix = getConfig().getString("plugin.prefix").replace("&", "§") + " ";
		    // A bare /calc prints the two-line title and returns before any argument is indexed,
		    // which keeps args[0] below from being read on an empty array.
		    if(args.length == 0) {
		    	sender.sendMessage(prefix + "§aPlugin made by: §bSampleDev");
		    	sender.sendMessage(prefix + "§aFor help type: §b/calc help");
		    	return true;
		    }
		    if(args.length == 1) {
		    	// Only the exact lowercase word help with nothing after it shows this page. /calc
		    	// help calc has two arguments and a first word other than calc, so it reaches the
		    	// final return true without any reply.
		    	if(args[0].equals("help")) {
		    		sender.sendMessage(prefix + "§aPlugin Help:");
		    		sender.sendMessage(prefix + "§aRequired: <>, Optional: []");
		    		sender.sendMessage(prefix + "§a/calc - Gives you the plugin title menu");
		    		sender.sendMessage(prefix + "§a/calc help [command] - Shows you a help menu or info");
		    		sender.sendMessage(prefix + "§a/calc calc <calculation> - Calculate something - §cSpace between characters");
		    	return true;
		    	}
		    }
		    // Reached for any argument count of one or more whose first word is exactly calc,
		    // including a lone calc, which the help check above lets through unchanged.
		    if(args[0].equals("calc")){
		    	// Calculations run only while enable.chatcalculator is true. For two to eight
		    	// arguments, all seven argument slots are cleared first, so a shorter calculation
		    	// never keeps tokens from a longer one.
		    	if(getConfig().getBoolean("enable.chatcalculator")) {
		    	//If there is more than just "calc" and less than 9 arguments in total
		    	if(args.length > 1 && args.length < 9) {
		    	//Reset arguments
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument6", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument7", null);
		    	// String.replace throws NullPointerException when the replacement is null. Seeding
		    	// out with Infinity when the player has no stored result means lastanswer has a
		    	// number for two to eight arguments.
		    	if(getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out") == null) {
		    		// getString later turns this stored double into its text form, Infinity, and
		    		// Double.parseDouble reads that back as positive infinity, so ans on a
		    		// player's first calculation parses and yields Infinity.
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", Double.POSITIVE_INFINITY);
		    	}
		    	}
		    	// args.length includes the "calc" word itself, so the number of tokens is
		    	// args.length - 1. Counts of 2, 4, 6 and 8 mean 1, 3, 5 and 7 tokens.
	    	// "/calc calc" with no tokens shows the usage notes instead of calculating.
	    	if(args.length == 1) {
		    	sender.sendMessage(prefix + "§aCalc Help:");
		    	sender.sendMessage(prefix + "§aWhen typing do spaces between");
		    	sender.sendMessage(prefix + "§anumbers and charaters");
		    	sender.sendMessage(prefix + "§bExample: /calc calc 5 + 5 * 5 - 5");
		    	sender.sendMessage(prefix + "§aSupports: +, -, /, *, (, )");
		    	sender.sendMessage(prefix + "§aHolds mathsrules: (, ) then *, / then +, -");
		    	return true;
	    	}
	    	// With one token the result is the token itself after substitution. If out held 15.0,
	    	// /calc calc ans gives a1s 15.0 and shows 15.0 = 15.0, while /calc calc stack shows
	    	// 64.0 = 64.0.
	    	if(args.length == 2) {
	    		//Set name
	    		getConfig().set("players." + player.getUniqueId() + ".name", player.getName());
	    		//Command length
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.lenght", 1);
	    		// Each saveConfig rewrites the whole file, so the name and count are on disk even
	    		// if parsing below throws.
	    		saveConfig();
	    		//Set arguents
	    		String lastanswer = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
	    		// The raw token is stored first and a1s is then built from the value just stored
	    		// under argument1.
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", args[1]);
	    		saveConfig();
	    		// answer is replaced before ans so the longer word is swapped whole; in the other
	    		// order answer would lose its ans prefix and leave wer behind, as in 15.0wer.
	    		// Matching is plain substring replacement, so 2stack becomes 264.
	    		String a1s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument1").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		// Double.parseDouble trims surrounding whitespace and accepts forms such as -3,
	    		// 2.5, 1e3 and Infinity; anything else, like abc or 5+5, throws
	    		// NumberFormatException out of onCommand after argument1 has already been saved.
	    		double a1 = Double.parseDouble(a1s);
	    		//Get out
	    		double out = a1;
	    		// The number shown is the parsed double, so an input of 5 is echoed as 5.0 = 5.0
	    		// rather than as the typed text.
	    		sender.sendMessage(prefix + ChatColor.AQUA + a1 + " §e= §a" + out);
	    		//Set all arguments and out in a1s to yml
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", a1s);
		    	// Slots 2 to 7 are set to null again so the saved record holds only this single
		    	// token beside its result.
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument6", null);
		    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument7", null);
	    		// out is stored as a double, so the next command's lastanswer is its text form;
	    		// with input 5 the calculation text below becomes 5 = 5.0.
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.calculation", a1s + " = " + out);
	    		saveConfig();
		    	return true;
	    	} else if(args.length == 3 || args.length == 5 || args.length == 7) {
	    		sender.sendMessage(prefix + "§cPlease end with a number");
	    		return true;
	    	}
	    	// Nine or more arguments skip the reset block, which runs only below nine, so the
	    	// previous calculation stays stored and only this refusal is sent.
	    	if(args.length > 8) {
	    		sender.sendMessage(prefix + "§cMy codes are up! I can't calculate this!");
	    		
		    	return true;
	    	}
	    	// Three tokens: either a bracketed single value, ( x ), or number, operator, number.
	    	// All three tokens are substituted before any of them is parsed, so ans or stack can
	    	// stand in either operand position.
	    	if(args.length == 4) {
	    		//set name
	    		getConfig().set("players." + player.getUniqueId() + ".name", player.getName());
	    		//set lenght of command
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.lenght", 3);
	    		saveConfig();
	    		//set arguments
	    		String lastanswer = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", args[1]);
	    		saveConfig();
	    		String a1s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument1").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		//set argument 2
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", args[2]);
	    		saveConfig();
	    		// The operator and bracket tokens go through the same substitution; the words
	    		// stack, answer and ans never match +, -, *, /, ( or ), so those tokens keep their
	    		// text.
	    		String a2s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument2").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		//set argument 3
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", args[3]);
	    		saveConfig();
	    		String a3s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument3").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		// "( x )": out takes the substituted text of args[2] without parsing, and that text
	    		// is shown as the result.
	    		if(args[1].equals("(") && args[3].equals(")")) {
	    			getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", a2s);
		    		saveConfig();
	    		} else {
	    		// Every input other than ( x ) parses the first and third tokens as numbers, so a
	    		// partial bracket such as ( 5 + throws NumberFormatException when it parses ( as a
	    		// number.
	    		double a1 = Double.parseDouble(a1s);
	    		double a3 = Double.parseDouble(a3s);
	    		// The four operator tests are separate ifs and at most one matches. Division
	    		// follows double rules, so 5 / 0 gives Infinity and 0 / 0 gives NaN instead of
	    		// throwing; an operator outside + - * / writes nothing, and out keeps the value it
	    		// had before this command.
	    		if(args[2].equals("+")) {
	    			double out = a1 + a3;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		if(args[2].equals("-")) {
	    			double out = a1 - a3;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		if(args[2].equals("*")) {
	    			double out = a1 * a3;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		if(args[2].equals("/")) {
	    			double out = a1 / a3;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		}
	    		// out is read back as text because it may hold a double from the arithmetic or the
	    		// unparsed token from a bracket-only input.
	    		String out = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
	    	// Tokens are joined without spaces, so 5 * 3 is echoed as 5*3 = 15.0 and ( 7 ) as (7)
	    	// = 7.
	    	sender.sendMessage(prefix + ChatColor.AQUA + a1s + a2s + a3s + ChatColor.YELLOW + " = " + ChatColor.GREEN + out);
	    	// The substituted tokens replace the raw ones written above, so a typed ans is saved
	    	// as the number it stood for.
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", a1s);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", a2s);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", a3s);
		    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", null);
		    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", null);
		    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument6", null);
		    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument7", null);
	    	// calculation keeps the same joined form as the chat line, for example 5*3 = 15.0.
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.calculation", a1s + a2s + a3s + " = " + out);
	    	// One save covers the tokens, the cleared slots and the calculation text; out was
	    	// already saved inside the branch that set it.
	    	saveConfig();
	    		return true;
	    	}
	    	// Five tokens. The layouts are tried in the order ( ( x ) ), ( a op b ), ( a ) op b, a
	    	// op ( b ) and a op b op c, and the first whose bracket positions match decides which
	    	// tokens are parsed as numbers.
	    	if(args.length == 6) {
	    		//set name
	    		getConfig().set("players." + player.getUniqueId() + ".name", player.getName());
	    		//set lenght of the command
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.lenght", 5);
	    		saveConfig();
	    		//set arguments
	    		String lastanswer = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", args[1]);
	    		saveConfig();
	    		// Each of the five tokens is stored, saved and substituted in turn, all with the
	    		// one lastanswer read before any of them.
	    		String a1s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument1").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", args[2]);
	    		saveConfig();
	    		String a2s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument2").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", args[3]);
	    		saveConfig();
	    		String a3s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument3").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", args[4]);
	    		saveConfig();
	    		String a4s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument4").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", args[5]);
	    		saveConfig();
	    		String a5s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument5").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		// The doubled-bracket check must come first: ( ( 7 ) ) also ends with ), so the (
	    		// a op b ) test below would accept it and then throw when parsing ( as a number.
	    		if(args[1].equals("(")) {
	    			if(args[2].equals("(") && args[4].equals(")") && args[5].equals(")")) {
	    				// As with ( x ) for three tokens, out takes the inner token's text without
	    				// parsing it, so ( ( ans ) ) stores the previous result's text again.
	    				getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", a3s);
			    		saveConfig();
		    		} else
	    		if(args[5].equals(")")) {
			    		double a2 = Double.parseDouble(a2s);
			    		double a4 = Double.parseDouble(a4s);
			    		if(args[3].equals("+")) {
			    			double out = a2 + a4;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[3].equals("-")) {
			    			double out = a2 - a4;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[3].equals("*")) {
			    			double out = a2 * a4;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[3].equals("/")) {
			    			double out = a2 / a4;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		} else
		    	if(args[3].equals(")")) {
			    		double a2 = Double.parseDouble(a2s);
			    		double a5 = Double.parseDouble(a5s);
			    		if(args[4].equals("+")) {
			    			double out = a2 + a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[4].equals("-")) {
			    			double out = a2 - a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[4].equals("*")) {
			    			double out = a2 * a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[4].equals("/")) {
			    			double out = a2 / a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		}
	    		} else
	    		if(args[3].equals("(") && args[5].equals(")")) {
	    		double a1 = Double.parseDouble(a1s);
	    		double a4 = Double.parseDouble(a4s);
	    		if(args[2].equals("+")) {
	    			double out = a1 + a4;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		if(args[2].equals("-")) {
	    			double out = a1 - a4;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		if(args[2].equals("*")) {
	    			double out = a1 * a4;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    		if(args[2].equals("/")) {
	    			double out = a1 / a4;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
	    		}
	    	} else {
    		// a op b op c is evaluated with Java precedence, so * and / bind before + and -: 2 + 3
    		// * 4 gives 14.0, and 8 / 2 / 2 gives 2.0 from left to right.
    		double a1 = Double.parseDouble(a1s);
    		double a3 = Double.parseDouble(a3s);
    		double a5 = Double.parseDouble(a5s);
    		// The first operator is an else-if chain and the second four plain ifs, so each of the
    		// sixteen operator pairs has its own written expression.
    		if(args[2].equals("+")) {
    			if(args[4].equals("+")) {
	    			double out = a1 + a3 + a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("-")) {
	    			double out = a1 + a3 - a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("*")) {
	    			double out = a1 + a3 * a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("/")) {
	    			double out = a1 + a3 / a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    		} else
    		if(args[2].equals("-")) {
    			if(args[4].equals("+")) {
	    			double out = a1 - a3 + a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("-")) {
	    			double out = a1 - a3 - a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("*")) {
	    			double out = a1 - a3 * a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("/")) {
	    			double out = a1 - a3 / a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    		} else
    		if(args[2].equals("*")) {
    			if(args[4].equals("+")) {
	    			double out = a1 * a3 + a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("-")) {
	    			double out = a1 * a3 - a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("*")) {
	    			double out = a1 * a3 * a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("/")) {
	    			double out = a1 * a3 / a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    		} else
    		if(args[2].equals("/")) {
    			if(args[4].equals("+")) {
	    			double out = a1 / a3 + a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("-")) {
	    			double out = a1 / a3 - a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("*")) {
	    			double out = a1 / a3 * a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    			if(args[4].equals("/")) {
	    			double out = a1 / a3 / a5;
		    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
		    		saveConfig();
    			}
    		}
	    	}
    		// Read back as text, as in the three-token case, because out may hold the unparsed ( (
    		// x ) ) token or a double.
    		String out = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
	    	// The five substituted tokens are joined without spaces, for example 2+3*4 = 14.0.
	    	sender.sendMessage(prefix + ChatColor.AQUA + a1s + a2s + a3s + a4s + a5s + ChatColor.YELLOW + " = " + ChatColor.GREEN + out);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", a1s);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", a2s);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", a3s);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", a4s);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", a5s);
		    // Slots 6 and 7 are cleared so the stored record holds exactly the five tokens used.
		    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument6", null);
		    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument7", null);
	    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.calculation", a1s + a2s + a3s + a4s + a5s + " = " + out);
	    	saveConfig();
	    		return true;
	    	}
	    	// Seven tokens. Layouts starting with ( are tried as ( ( ( x ) ) ), ( ( a op b ) ), (
	    	// ( a ) op b ), ( a op ( b ) ), ( a op b op c ), ( a op b ) op c and ( a ) op b op c;
	    	// the others as a op ( b ) op c, a op ( b op c ), a op b op ( c ), and last four plain
	    	// numbers.
	    	if(args.length == 8) {
	    		//set name
	    		getConfig().set("players." + player.getUniqueId() + ".name", player.getName());
	    		//set lenght of command
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.lenght", 7);
	    		saveConfig();
	    		//set arguments
	    		String lastanswer = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", args[1]);
	    		saveConfig();
	    		// Seven tokens go through the same store, save and substitute sequence, and every
	    		// step calls saveConfig, so the file is rewritten once per token before any result
	    		// is computed.
	    		String a1s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument1").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", args[2]);
	    		saveConfig();
	    		String a2s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument2").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", args[3]);
	    		saveConfig();
	    		String a3s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument3").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", args[4]);
	    		saveConfig();
	    		String a4s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument4").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", args[5]);
	    		saveConfig();
	    		String a5s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument5").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument6", args[6]);
	    		saveConfig();
	    		String a6s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument6").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument7", args[7]);
	    		saveConfig();
	    		String a7s = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.argument7").replace("stack", "64").replace("answer", lastanswer).replace("ans", lastanswer);
	    		// The innermost layout must be tested first: ( ( ( 7 ) ) ) also has ( in slots one
	    		// and two and ) in six and seven, so the next test would accept it and then throw
	    		// when parsing ( as a number.
	    		if(args[1].equals("(")) {
	    			if(args[1].equals("(") 
	    					&& args[2].equals("(")
	    					&& args[3].equals("(")
	    					&& args[5].equals(")")
	    					&& args[6].equals(")")
	    					&& args[7].equals(")")) {
	    				// out takes the substituted text of args[4] without parsing, so the
	    				// innermost token is echoed back as the result.
	    				getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", a4s);
			    		saveConfig();
		    		} else
	    			if(args[1].equals("(")
    						&& args[2].equals("(")
    						&& args[6].equals(")")
    						&& args[7].equals(")")) {
	    				// ( ( a op b ) ): the doubled brackets change nothing, so ( ( 2 + 3 ) )
	    				// gives 5.0 from the third and fifth tokens with the operator in the
	    				// fourth.
	    				double a3 = Double.parseDouble(a3s);
			    		double a5 = Double.parseDouble(a5s);
			    		if(args[4].equals("+")) {
			    			double out = a3 + a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[4].equals("-")) {
			    			double out = a3 - a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[4].equals("*")) {
			    			double out = a3 * a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[4].equals("/")) {
			    			double out = a3 / a5;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		} else
			    	if(args[1].equals("(")
    						&& args[2].equals("(")
    						&& args[4].equals(")")
    						&& args[7].equals(")")) {
			    		// ( ( a ) op b ): the inner bracket closes at the fourth token, the
			    		// operator is the fifth and the second number the sixth; ( ( 6 ) / 3 )
			    		// gives 2.0.
			    		double a3 = Double.parseDouble(a3s);
			    		double a6 = Double.parseDouble(a6s);
			    		if(args[5].equals("+")) {
			    			double out = a3 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[5].equals("-")) {
			    			double out = a3 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[5].equals("*")) {
			    			double out = a3 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		if(args[5].equals("/")) {
			    			double out = a3 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
			    		}
			    		} else 
		    	if(args[1].equals("(")
						&& args[4].equals("(")
						&& args[6].equals(")")
						&& args[7].equals(")")) {
		    		// ( a op ( b ) ): the operator is the third token and the bracketed number the
		    		// fifth; ( 6 - ( 2 ) ) gives 4.0.
		    		double a2 = Double.parseDouble(a2s);
		    		double a5 = Double.parseDouble(a5s);
		    		if(args[3].equals("+")) {
		    			double out = a2 + a5;
			    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
			    		saveConfig();
		    		}
		    		if(args[3].equals("-")) {
		    			double out = a2 - a5;
			    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
			    		saveConfig();
		    		}
		    		if(args[3].equals("*")) {
		    			double out = a2 * a5;
			    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
			    		saveConfig();
		    		}
		    		if(args[3].equals("/")) {
		    			double out = a2 / a5;
			    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
			    		saveConfig();
		    		}
		    		} else
	    		if(args[7].equals(")")) {
		    		// ( a op b op c ): only the first ( and the final ) are checked, so it takes
		    		// any remaining input with brackets at both ends; inside, Java precedence
		    		// applies, so ( 1 + 2 * 3 ) gives 7.0.
		    		double a2 = Double.parseDouble(a2s);
		    		double a4 = Double.parseDouble(a4s);
		    		double a6 = Double.parseDouble(a6s);
		    		if(args[3].equals("+")) {
		    			if(args[5].equals("+")) {
			    			double out = a2 + a4 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a2 + a4 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a2 + a4 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a2 + a4 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		// These groups for the third token are separate ifs rather than an else-if
		    		// chain; since a token equals at most one operator, at most one group runs.
		    		if(args[3].equals("-")) {
		    			if(args[5].equals("+")) {
			    			double out = a2 - a4 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a2 - a4 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a2 - a4 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a2 - a4 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[3].equals("*")) {
		    			if(args[5].equals("+")) {
			    			double out = a2 * a4 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a2 * a4 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a2 * a4 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a2 * a4 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[3].equals("/")) {
		    			if(args[5].equals("+")) {
			    			double out = a2 / a4 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a2 / a4 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a2 / a4 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a2 / a4 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		} else
	    		if(args[5].equals(")")) {
		    		// ( a op b ) op c: with + or - first and * or / second, explicit parentheses
		    		// keep the bracket, so ( 2 + 3 ) * 4 gives 20.0, not 14.0. With * or / first,
		    		// or + and - on both sides, left-to-right evaluation already matches the
		    		// brackets.
		    		double a2 = Double.parseDouble(a2s);
		    		double a4 = Double.parseDouble(a4s);
		    		double a7 = Double.parseDouble(a7s);
		    		if(args[3].equals("+")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 + a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 + a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			// The parentheses are required here; without them a2 + a4 * a7 would
			    			// multiply first.
			    			double out = (a2 + a4) * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = (a2 + a4) / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[3].equals("-")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 - a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 - a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = (a2 - a4) * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = (a2 - a4) / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[3].equals("*")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 * a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 * a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a2 * a4 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a2 * a4 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[3].equals("/")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 / a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 / a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a2 / a4 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a2 / a4 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		} else
	    		if(args[3].equals(")")) {
		    		// ( a ) op b op c: the bracket wraps only the first number, so this is a plain
		    		// three-number expression; ( 2 ) + 3 * 4 gives 14.0. An input starting with (
		    		// that fits none of these layouts writes nothing, and out keeps its earlier
		    		// value.
		    		double a2 = Double.parseDouble(a2s);
		    		double a5 = Double.parseDouble(a5s);
		    		double a7 = Double.parseDouble(a7s);
		    		if(args[4].equals("+")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 + a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 + a5 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a2 + a5 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a2 + a5 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[4].equals("-")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 - a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 - a5 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a2 - a5 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a2 - a5 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[4].equals("*")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 * a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 * a5 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a2 * a5 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a2 * a5 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[4].equals("/")) {
		    			if(args[6].equals("+")) {
			    			double out = a2 / a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a2 / a5 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a2 / a5 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a2 / a5 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		} 
	    		} else
	    		if(args[3].equals("(") && args[5].equals(")")) {
		    		double a1 = Double.parseDouble(a1s);
		    		double a4 = Double.parseDouble(a4s);
		    		double a7 = Double.parseDouble(a7s);
		    		if(args[2].equals("+")) {
		    			if(args[6].equals("+")) {
			    			double out = a1 + a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a1 + a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a1 + a4 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a1 + a4 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("-")) {
		    			if(args[6].equals("+")) {
			    			double out = a1 - a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a1 - a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a1 - a4 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a1 - a4 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("*")) {
		    			if(args[6].equals("+")) {
			    			double out = a1 * a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a1 * a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a1 * a4 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a1 * a4 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("/")) {
		    			if(args[6].equals("+")) {
			    			double out = a1 / a4 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("-")) {
			    			double out = a1 / a4 - a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("*")) {
			    			double out = a1 / a4 * a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[6].equals("/")) {
			    			double out = a1 / a4 / a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		} else
	    		if(args[3].equals("(") && args[7].equals(")")) {
		    		double a1 = Double.parseDouble(a1s);
		    		double a4 = Double.parseDouble(a4s);
		    		double a6 = Double.parseDouble(a6s);
		    		if(args[2].equals("+")) {
		    			if(args[5].equals("+")) {
			    			double out = a1 + (a4 + a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a1 + (a4 - a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a1 + a4 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a1 + a4 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("-")) {
		    			if(args[5].equals("+")) {
			    			// Without the parentheses a1 - a4 + a6 would subtract first: 10 - 4 +
			    			// 1 is 7.0, while 10 - ( 4 + 1 ) is 5.0.
			    			double out = a1 - (a4 + a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a1 - (a4 - a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a1 - a4 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a1 - a4 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("*")) {
		    			if(args[5].equals("+")) {
			    			double out = a1 * (a4 + a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a1 * (a4 - a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a1 * (a4 * a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a1 * (a4 / a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("/")) {
		    			if(args[5].equals("+")) {
			    			double out = a1 / (a4 + a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("-")) {
			    			double out = a1 / (a4 - a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("*")) {
			    			double out = a1 / (a4 * a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[5].equals("/")) {
			    			double out = a1 / (a4 / a6);
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		} else
	    		if(args[5].equals("(") && args[7].equals(")")) {
		    		double a1 = Double.parseDouble(a1s);
		    		double a3 = Double.parseDouble(a3s);
		    		double a6 = Double.parseDouble(a6s);
		    		if(args[2].equals("+")) {
		    			if(args[4].equals("+")) {
			    			double out = a1 + a3 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("-")) {
			    			double out = a1 + a3 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("*")) {
			    			double out = a1 + a3 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("/")) {
			    			double out = a1 + a3 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("-")) {
		    			if(args[4].equals("+")) {
			    			double out = a1 - a3 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("-")) {
			    			double out = a1 - a3 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("*")) {
			    			double out = a1 - a3 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("/")) {
			    			double out = a1 - a3 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("*")) {
		    			if(args[4].equals("+")) {
			    			double out = a1 * a3 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("-")) {
			    			double out = a1 * a3 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("*")) {
			    			double out = a1 * a3 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("/")) {
			    			double out = a1 * a3 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		if(args[2].equals("/")) {
		    			if(args[4].equals("+")) {
			    			double out = a1 / a3 + a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("-")) {
			    			double out = a1 / a3 - a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("*")) {
			    			double out = a1 / a3 * a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    			if(args[4].equals("/")) {
			    			double out = a1 / a3 / a6;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    			}
		    		}
		    		} else {
		    		// Four numbers with operators in the second, fourth and sixth tokens,
		    		// evaluated with Java precedence: 2 + 3 * 4 - 1 gives 13.0 and 8 / 2 * 3 + 1
		    		// gives 13.0 from left to right. A bracket left in any number slot throws
		    		// NumberFormatException here, since no earlier layout claimed the input.
		    		double a1 = Double.parseDouble(a1s);
		    		double a3 = Double.parseDouble(a3s);
		    		double a5 = Double.parseDouble(a5s);
		    		double a7 = Double.parseDouble(a7s);
		    		// The first operator is an else-if chain while the second and third are plain
		    		// ifs, giving 64 written expressions; a token outside + - * / in any operator
		    		// slot writes nothing.
		    		if(args[2].equals("+")) {
		    			if(args[4].equals("+")) {
		    				if(args[6].equals("+")) {
			    			double out = a1 + a3 + a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    				}
		    				if(args[6].equals("-")) {
				    			double out = a1 + a3 + a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("*")) {
				    			double out = a1 + a3 + a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("/")) {
				    			double out = a1 + a3 + a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("-")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 + a3 - a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 + a3 - a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 + a3 - a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 + a3 - a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("*")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 + a3 * a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 + a3 * a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 + a3 * a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 + a3 * a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("/")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 + a3 / a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 + a3 / a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 + a3 / a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 + a3 / a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		} else
		    		if(args[2].equals("-")) {
		    			if(args[4].equals("+")) {
		    				if(args[6].equals("+")) {
			    			double out = a1 - a3 + a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    				}
		    				if(args[6].equals("-")) {
				    			double out = a1 - a3 + a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("*")) {
				    			double out = a1 - a3 + a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("/")) {
				    			double out = a1 - a3 + a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("-")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 - a3 - a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 - a3 - a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 - a3 - a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 - a3 - a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("*")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 - a3 * a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 - a3 * a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 - a3 * a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 - a3 * a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("/")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 - a3 / a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 - a3 / a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 - a3 / a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 - a3 / a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		} else
		    		if(args[2].equals("*")) {
		    			if(args[4].equals("+")) {
		    				if(args[6].equals("+")) {
			    			double out = a1 * a3 + a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    				}
		    				if(args[6].equals("-")) {
				    			double out = a1 * a3 + a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("*")) {
				    			double out = a1 * a3 + a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("/")) {
				    			double out = a1 * a3 + a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("-")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 * a3 - a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 * a3 - a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 * a3 - a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 * a3 - a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("*")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 * a3 * a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 * a3 * a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 * a3 * a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 * a3 * a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("/")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 * a3 / a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 * a3 / a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 * a3 / a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 * a3 / a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		} else
			    	if(args[2].equals("/")) {
		    			// A zero divisor gives Infinity or NaN under double rules, and that value
		    			// is stored and echoed like any other result.
		    			if(args[4].equals("+")) {
		    				if(args[6].equals("+")) {
			    			double out = a1 / a3 + a5 + a7;
				    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
				    		saveConfig();
		    				}
		    				if(args[6].equals("-")) {
				    			double out = a1 / a3 + a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("*")) {
				    			double out = a1 / a3 + a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
		    				if(args[6].equals("/")) {
				    			double out = a1 / a3 + a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("-")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 / a3 - a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 / a3 - a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 / a3 - a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 / a3 - a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("*")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 / a3 * a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 / a3 * a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 / a3 * a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 / a3 * a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		if(args[4].equals("/")) {
			    			if(args[6].equals("+")) {
				    			double out = a1 / a3 / a5 + a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("-")) {
				    			double out = a1 / a3 / a5 - a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("*")) {
				    			double out = a1 / a3 / a5 * a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    			if(args[6].equals("/")) {
				    			double out = a1 / a3 / a5 / a7;
					    		getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.out", out);
					    		saveConfig();
			    			}
			    		}
			    		}
		    		}
		    		// Read as text because out may be the raw ( ( ( x ) ) ) token or a double from
		    		// any branch above.
		    		String out = getConfig().getString("players." + player.getUniqueId() + ".lastchatcalc.out");
			    	// All seven substituted tokens are joined without spaces, for example 2+3*4-1
			    	// = 13.0.
			    	sender.sendMessage(prefix + ChatColor.AQUA + a1s + a2s + a3s + a4s + a5s + a6s + a7s + ChatColor.YELLOW + " = " + ChatColor.GREEN + out);
			    	// The substituted tokens overwrite the raw ones, so the record shows numbers
			    	// wherever ans, answer or stack was typed.
			    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument1", a1s);
			    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument2", a2s);
			    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument3", a3s);
			    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument4", a4s);
			    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument5", a5s);
				    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument6", a6s);
				    getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.argument7", a7s);
			    	getConfig().set("players." + player.getUniqueId() + ".lastchatcalc.calculation", a1s + a2s + a3s + a4s + a5s + a6s + a7s + " = " + out);
			    	saveConfig();
			    		// Returning here keeps control from reaching the disabled check below.
			    		return true;
		    		}
		    	} else if(!getConfig().getBoolean("enable.chatcalculator")){
		    		sender.sendMessage(prefix + "§cChatCalculator is disabled!");
		    	}
		    }
		}
		// Any input not handled above ends here silently with true, such as /calc foo, /calc help
		// x, or a command name other than calc.
		return true;
	}
}
