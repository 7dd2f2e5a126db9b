/*
 * Runs the SilkierTouch plug-in built here, whose config keeps IceCreatesWater under a Misc
 * section. It checks that the bundled config is copied out and read from there, and that Silk
 * Touch drops and spawner mobs still work.
 */
package com.evvanex.fyre;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertArrayEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives this part's SilkierTouch, which runs 003's STListener with this part's own Config, on the
 * stand-in server. 003's tests cover the listener's cases.
 */
public class SilkierTouchTest {
	/**
	 * Joined with the other lines, this gives two console lines: a pickaxe into the hand, then
	 * Silk Touch on it.
	 */
	private static final String SILK_TOUCH = "give diamond_pickaxe\nenchant";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new Server(plugins.getRoot(), new PrintStream(bytes, true, "UTF-8")).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	@Test
	public void bundledConfigHasTheMiscKeysAndMiscIceCreatesWaterIsRead() throws Exception {
		String breakIce = SILK_TOUCH + "\nsetblock 0 64 0 ice\nbreak 0 64 0";
		// On this Server, uncancelled ice turns to water, so AIR shows the plug-in cleared the
		// block, as the bundled IceCreatesWater: false asks.
		assertThat(run(breakIce), containsString("Dropped ICE x1 at 0 64 0\nAIR at 0 64 0"));
		File config = new File(plugins.getRoot(), "SilkierTouch/config.yml");
		// The first run copied the bundled config into the plug-in's data folder byte for byte.
		assertArrayEquals(Config.class.getResourceAsStream("config.yml").readAllBytes(), Files.readAllBytes(config.toPath()));
		assertThat(new String(Files.readAllBytes(config.toPath()), "UTF-8"), containsString("Misc:\n  # Whether broken ice still leaves water behind.\n  IceCreatesWater: false\n  SpawnersDropXP: false"));

		// A top-level key is not read here, so the block stays AIR. Only the key nested under Misc
		// leaves water.
		Files.write(config.toPath(), "IceCreatesWater: true\n".getBytes("UTF-8"));
		assertThat(run(breakIce), containsString("AIR at 0 64 0"));
		Files.write(config.toPath(), "Misc:\n  IceCreatesWater: true\n".getBytes("UTF-8"));
		assertThat(run(breakIce), containsString("Dropped ICE x1 at 0 64 0\nWATER at 0 64 0"));
	}

	@Test
	public void dropsAndSpawnersGoThroughThisPartsPlugin() throws Exception {
		// The test relies on pickup filling the slots after the pickaxe in drop order, so slot 2
		// holds the spawner. Setting the placed block's type resets its mob to pig, so SKELETON
		// shows the mob was read back from the item.
		assertThat(run(SILK_TOUCH, "setblock 5 64 0 glass", "break 5 64 0", "setblock 0 64 0 mob_spawner skeleton", "break 0 64 0", "pickup",
				"hold 2", "place 1 64 0", "look 1 64 0"), allOf(
				containsString("Dropped GLASS x1 at 5 64 0\nAIR at 5 64 0"),
				containsString("Dropped MOB_SPAWNER x1 lore [Skeleton] at 0 64 0"),
				containsString("MOB_SPAWNER at 1 64 0 spawning SKELETON")));
	}
}
