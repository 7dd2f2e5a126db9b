/*
 * Tests /custro end to end. Stars are built from a dye colour and a shape, and rockets bundle
 * existing stars with a power. Summoning puts rockets into the inventory in stacks. Stars and
 * rockets are saved when the plug-in is disabled and loaded when a new Server enables it on the
 * same folder.
 */
package com.evvanex.fyre;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives CustRo on the stand-in server, line by line, as the console does. */
public class CustRoTest {
	/**
	 * Star b gives its colour as dye data 4, which DyeColor maps to BLUE. Rocket show has power 2
	 * and both stars.
	 */
	private static final String SHOW = "op\n/custro star create r1 red large flicker\n/custro star create b 4 star trail\n/custro rocket create show 2 r1 b";
	/**
	 * Shows what summoning show yields: large becomes BALL_LARGE, and the hex values are the
	 * firework colours of RED and BLUE in DyeColor. The %d is the stack amount.
	 */
	private static final String SHOW_FIREWORK = "FIREWORK x%d power 2 stars [BALL_LARGE [#B3312C] flicker, STAR [#253192] trail]";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new Server(plugins.getRoot(), new PrintStream(bytes, true, "UTF-8")).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	@Test
	public void starCreateTakesColoursByNameOrDyeNumber() throws Exception {
		assertThat(run("op", "/custro star create r1 red large flicker", "/custro star create b 4 star trail",
				"/custro star create lb lightblue burst", "/custro star create lg lightgray small flicker trail"), allOf(
				containsString("§aStar r1 has been created!\n§aColor: Red\n§aShape: Large\n§aFlicker: true\n§aTrail: false"),
				containsString("§aStar b has been created!\n§aColor: Blue\n§aShape: Star\n§aFlicker: false\n§aTrail: true"),
				containsString("§aColor: Light Blue\n§aShape: Burst"),
				containsString("§aStar lg has been created!\n§aColor: Light Gray\n§aShape: Small\n§aFlicker: true\n§aTrail: true")));
	}

	@Test
	public void starCreateRefusesBadColoursShapesAndTakenNames() throws Exception {
		// 16 lies past the dye data values 0 to 15. A star name already taken is refused, and a
		// missing shape gets the usage line.
		assertThat(run("op", "/custro star create r1 red large", "/custro star create x 16 large", "/custro star create x blurple large",
				"/custro star create x red cube", "/custro star create r1 blue small", "/custro star create x red"), allOf(
				containsString("§916 is not a valid color\n§9Valid Colors: black, red,"),
				containsString("§9blurple is not a valid color"),
				containsString("§9cube is not a valid shape\n§9Valid Shapes: small, large, star, creeper, burst"),
				containsString("§9There is already a star called r1"),
				containsString("Usage: /custro star create <name> <color> <shape> [flicker] [trail]")));
	}

	@Test
	public void starListAndDelete() throws Exception {
		// An empty list prints N/A, both before the first star and after the last one is deleted.
		assertThat(run("op", "/custro star list", "/custro star create r1 red large", "/custro star list", "/custro star delete r1",
				"/custro star delete r1", "/custro star list"), allOf(
				containsString("§aStars: N/A\n§aStar r1"),
				containsString("§aStars: r1\n§ar1 has been deleted\n§9r1 does not exist\n§aStars: N/A")));
	}

	@Test
	public void rocketCreateNeedsAPowerOf1To3AndExistingStars() throws Exception {
		// Each bad rocket is refused, so the final list holds only show, and the newline after it
		// rules out any other name. Both missing stars are reported, not just the first.
		assertThat(run(SHOW, "/custro rocket create bad 4 r1", "/custro rocket create bad x r1", "/custro rocket create bad 1 r1 zz yy",
				"/custro rocket list"), allOf(
				containsString("§aRocket show has been created!\n§aPower: 2\n§aStars: r1, b"),
				containsString("§94 is not a valid power.\n§9Power must be a number 1, 2, or 3."),
				containsString("§9x is not a valid power."),
				containsString("§9The star zz does not exist.\n§9The star yy does not exist."),
				containsString("§aRockets: show\n")));
	}

	@Test
	public void rocketListAndDelete() throws Exception {
		assertThat(run(SHOW, "/custro rocket list", "/custro rocket delete show", "/custro rocket delete show", "/custro rocket list"),
				containsString("§aRockets: show\n§ashow has been deleted\n§9show does not exist\n§aRockets: N/A"));
	}

	@Test
	public void rocketSummonFillsStacksOf64() throws Exception {
		// 130 makes two stacks of 64 in slots 0 and 1 and leaves 2 in slot 2.
		assertThat(run(SHOW, "/custro rocket summon show 130", "inventory"), allOf(
				containsString("§aYou have summoned show. (130)"),
				containsString("0: " + String.format(SHOW_FIREWORK, 64) + "\n1: " + String.format(SHOW_FIREWORK, 64)
						+ "\n2: " + String.format(SHOW_FIREWORK, 2) + "\n")));
	}

	@Test
	public void rocketSummonRefusesBadAmountsUnknownRocketsAndAFullInventory() throws Exception {
		// The glass takes a slot first. The summon of 5000 reports 2240, which is 35 stacks of 64,
		// followed by the full-inventory message.
		String out = run(SHOW, "/custro rocket summon show 0", "/custro rocket summon show abc", "/custro rocket summon gone",
				"give glass", "/custro rocket summon show 5000", "/custro rocket summon show");
		assertThat(out, allOf(
				containsString("§9Invalid input for amount. You must enter a number greater than 0.\n§9Invalid input for amount. abc is not a number."),
				containsString("§9The rocket gone does not exist."),
				containsString("§aYou have summoned show. (2240)\n§9Your inventory is full!")));
	}

	@Test
	public void starsAndRocketsAreSavedOnStopAndLoadedOnStart() throws Exception {
		// Disabling the plug-in at stop saves both lists.
		assertThat(run(SHOW, "stop"), allOf(containsString("Saved 2 stars"), containsString("Saved 1 rockets")));
		// The new Server on the same folder loads them. A summon without an amount puts one rocket
		// in the hand.
		assertThat(run("op", "/custro rocket list", "/custro rocket summon show", "hand"), allOf(
				containsString("Loaded 2 stars"),
				containsString("Loaded 1 rockets"),
				containsString("§aRockets: show\n§aYou have summoned show.\nHand: " + String.format(SHOW_FIREWORK, 1))));
	}

	@Test
	public void playersWithoutOpAndMissingWordsGetUsage() throws Exception {
		// The refused list prints no Stars line. A missing subcommand and an unknown one each get
		// the usage of their level.
		assertThat(run("/custro star list", "op", "/custro", "/custro star", "/custro rocket fly"), allOf(
				containsString("§cYou don't have permission.\n/custro <rocket, star>"),
				containsString("Usage: /custro <rocket, star>\nUsage: /custro star <create, delete, list>\nUsage: /custro rocket <summon, create, delete, list>"),
				not(containsString("Stars:"))));
	}
}
