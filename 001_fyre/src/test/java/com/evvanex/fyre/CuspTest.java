/*
 * Tests the /cp commands end to end. Each test feeds console lines to a new Server and matches the
 * text it printed. The cases cover renaming the held item with & colour codes, and adding,
 * replacing and removing potion effects on a held potion. They also cover the replies to missing
 * items, bad input, players without op and unknown words.
 */
package com.evvanex.fyre;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives Cusp on the stand-in server, line by line, as the console does. */
public class CuspTest {
	/**
	 * Each test gets a new empty folder, so no test sees another's plug-in data, while the runs
	 * within one test share it.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Each call starts a fresh Server, so the player begins without op and with nothing in hand.
	 * The console reads to the end of input and then disables the plug-in. The output is read as
	 * UTF-8 because the replies carry the section sign.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new Server(plugins.getRoot(), new PrintStream(bytes, true, "UTF-8")).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	@Test
	public void setnameRenamesTheHeldItem() throws Exception {
		// The first rename comes before anything is held. "&aMy &lPick" arrives as two words and
		// comes back joined by a space, with & turned into the section sign.
		assertThat(run("op", "/cp setname Pick", "give diamond_pickaxe", "/cp setname &aMy &lPick", "hand", "/cp setname"), allOf(
				containsString("§9You aren't holding anything!"),
				containsString("§aThe item in your hand has been renamed to §aMy §lPick"),
				containsString("Hand: DIAMOND_PICKAXE x1 named §aMy §lPick"),
				containsString("Usage: /cp setname <name>")));
	}

	@Test
	public void addPutsAnEffectByNameAliasOrIdForOneSecondByDefaultAndOverwritesItsType() throws Exception {
		// Level 2 becomes amplifier 1, and 30 seconds becomes 600 ticks. Haste with no duration
		// gets 20 ticks, and 19 names Poison. Speed 3 for 10 seconds replaces the entry with
		// amplifier 2 for 200 ticks, and the list keeps its order.
		assertThat(run("op", "give potion", "/cp add speed 2 30", "/cp add haste 1", "/cp add 19 1 5", "hand", "/cp add speed 3 10", "hand"), allOf(
				containsString("§aSpeed 2 has been added to the held item."),
				containsString("§aFast Digging 1 has been added to the held item."),
				containsString("§aPoison 1 has been added to the held item."),
				containsString("effects [SPEED amplifier 1 for 600 ticks, FAST_DIGGING amplifier 0 for 20 ticks, POISON amplifier 0 for 100 ticks]"),
				containsString("effects [SPEED amplifier 2 for 200 ticks, FAST_DIGGING amplifier 0 for 20 ticks, POISON amplifier 0 for 100 ticks]")));
	}

	@Test
	public void addRefusesWhatIsNotAPotionOrNotAnEffect() throws Exception {
		// The glass is refused before the effect is looked at, and 21 is refused just like an
		// unknown name.
		assertThat(run("op", "give glass", "/cp add speed 1", "give potion", "/cp add flying 1", "/cp add 21 1", "/cp add speed"), allOf(
				containsString("§9You aren't holding a potion!"),
				containsString("§9flying is not a valid potion effect."),
				containsString("§921 is not a valid potion effect."),
				containsString("Usage: /cp add <effect> <level> [duration]")));
	}

	@Test
	public void removeTakesOneEffectOff() throws Exception {
		assertThat(run("op", "give potion", "/cp add speed 1 5", "/cp add poison 1 5", "/cp remove speed", "hand", "/cp remove speed"), allOf(
				containsString("§aSpeed has been removed from the held item."),
				containsString("Hand: POTION x1 effects [POISON amplifier 0 for 100 ticks]"),
				containsString("§9The held item does not contain Speed.")));
	}

	@Test
	public void removeAllClearsEveryEffect() throws Exception {
		assertThat(run("op", "give potion", "/cp add speed 1 5", "/cp add poison 1 5", "/cp remove all", "hand"), allOf(
				containsString("§aAll effects have been removed from the held item."),
				containsString("Hand: POTION x1 effects []")));
	}

	@Test
	public void playersWithoutOpAndUnknownWordsGetUsage() throws Exception {
		// Before op, the add is refused and the potion keeps no effects. After op, a bare /cp and
		// an unknown word each print the usage, hence two usage lines in a row.
		String out = run("give potion", "/cp add speed 1", "hand", "op", "/cp", "/cp fly");
		assertThat(out, allOf(
				containsString("§cYou don't have permission.\n/cp <setname, add, remove>"),
				containsString("Hand: POTION x1 effects []"),
				containsString("Usage: /cp <setname, add, remove>\nUsage: /cp <setname, add, remove>")));
	}
}
