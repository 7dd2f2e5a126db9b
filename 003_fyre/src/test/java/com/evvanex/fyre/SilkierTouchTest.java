/*
 * Tests the SilkierTouch listener end to end: config handling, Silk Touch drops, fire above the
 * broken block, and spawners keeping their mob through break, pickup and place. Within one test,
 * the data folder persists across runs. Config files are written between runs, so the next run
 * starts with them.
 */
package com.evvanex.fyre;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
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

/** Drives SilkierTouch on the stand-in server, line by line, as the console does. */
public class SilkierTouchTest {
	private static final String SILK_TOUCH = "give diamond_pickaxe\nenchant";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new Server(plugins.getRoot(), new PrintStream(bytes, true, "UTF-8")).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	/**
	 * Creates the data folder so that a config can be written before any run. Given null, it only
	 * returns the path, so a test can read what the plug-in left there.
	 */
	private File config(String yaml) throws Exception {
		File file = new File(plugins.getRoot(), "SilkierTouch/config.yml");
		file.getParentFile().mkdirs();
		if (yaml != null) Files.write(file.toPath(), yaml.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void bundledConfigIsCopiedOnceAndAnExistingOneIsRead() throws Exception {
		// A run with no actions is enough for the plug-in to write out its bundled config.
		run("stop");
		assertArrayEquals(Config.class.getResourceAsStream("config.yml").readAllBytes(), Files.readAllBytes(config(null).toPath()));

		// This config has IceCreatesWater at the top level and turns glass drops off.
		config("IceCreatesWater: true\nDrops:\n  Glass: false\n");
		assertThat(run(SILK_TOUCH, "setblock 0 64 0 ice", "break 0 64 0", "setblock 1 64 0 glass", "break 1 64 0"), allOf(
				containsString("Dropped ICE x1 at 0 64 0\nWATER at 0 64 0"),
				containsString("\nAIR at 1 64 0"),
				not(containsString("Dropped GLASS"))));
		// An op still gets the glass, although Glass is false.
		assertThat(run(SILK_TOUCH, "op", "setblock 1 64 0 glass", "break 1 64 0"), containsString("Dropped GLASS x1 at 1 64 0"));
		// The later runs did not overwrite the existing file with the bundled one.
		assertThat(new String(Files.readAllBytes(config(null).toPath()), "UTF-8"), containsString("Glass: false"));
	}

	@Test
	public void silkTouchDropsEachBlockAndClearsIt() throws Exception {
		// Block i sits at x = i, in the order of the array below, so the loop can check each drop
		// line followed by that block's AIR line.
		String out = run(SILK_TOUCH, "setblock 0 64 0 glass", "setblock 1 64 0 ice", "setblock 2 64 0 soil", "setblock 3 64 0 snow_block",
				"setblock 4 64 0 snow", "setblock 5 64 0 monster_eggs", "break 0 64 0", "break 1 64 0", "break 2 64 0", "break 3 64 0",
				"break 4 64 0", "break 5 64 0");
		String[] blocks = {"GLASS", "ICE", "SOIL", "SNOW_BLOCK", "SNOW", "MONSTER_EGGS"};
		for (int x = 0; x < blocks.length; x++) {
			assertThat(out, containsString("Dropped " + blocks[x] + " x1 at " + x + " 64 0\nAIR at " + x + " 64 0"));
		}
	}

	@Test
	public void withoutSilkTouchNothingDrops() throws Exception {
		// Without the enchant, nothing drops, even for an op and a spawner.
		assertThat(run("give diamond_pickaxe", "op", "setblock 0 64 0 glass", "break 0 64 0", "setblock 0 64 0 mob_spawner zombie", "break 0 64 0"),
				not(containsString("Dropped")));
	}

	@Test
	public void fireAboveDropsOnlyForOpsUnlessFireDropsAreOn() throws Exception {
		// The fire sits at y 65 over glass at y 64, and its drop is reported at the glass's
		// position.
		String[] breakUnderFire = {"setblock 0 64 0 glass", "setblock 0 65 0 fire", "break 0 64 0"};
		assertThat(run(SILK_TOUCH, String.join("\n", breakUnderFire)), not(containsString("Dropped FIRE")));
		assertThat(run(SILK_TOUCH, "op", String.join("\n", breakUnderFire)), containsString("Dropped FIRE x1 at 0 64 0"));
		// Only Drops.Fire is set here, yet a player without op now gets the fire.
		config("Drops:\n  Fire: true\n");
		assertThat(run(SILK_TOUCH, String.join("\n", breakUnderFire)), containsString("Dropped FIRE x1 at 0 64 0"));
	}

	@Test
	public void spawnersKeepTheirMobByEachMethodThroughBreakAndPlace() throws Exception {
		// These are parallel arrays: items[i] is how the drop looks under methods[i].
		String[] methods = {"lore", "item_name", "both"};
		String[] items = {"MOB_SPAWNER x1 lore [Zombie]", "MOB_SPAWNER x1 named Zombie Spawner", "MOB_SPAWNER x1 named Zombie Spawner lore [Zombie]"};
		for (int i = 0; i < methods.length; i++) {
			config("SpawnerPersistence:\n  Method: " + methods[i] + "\n");
			// Setting the placed block's type resets its mob to pig on this Server, so ZOMBIE at 1
			// 64 0 means the plug-in read the mob back from the item.
			assertThat(run(SILK_TOUCH, "setblock 0 64 0 mob_spawner zombie", "break 0 64 0", "pickup", "hold 1", "place 1 64 0", "look 1 64 0"), allOf(
					containsString("Dropped " + items[i] + " at 0 64 0"),
					containsString("MOB_SPAWNER at 1 64 0 spawning ZOMBIE")));
		}
	}

	@Test
	public void pigSpawnersAndSpawnersWithoutPersistenceDropPlainItems() throws Exception {
		// A spawner set without a mob spawns pigs. The newline right after x1 shows the drop
		// carries no name or lore.
		assertThat(run(SILK_TOUCH, "setblock 0 64 0 mob_spawner", "break 0 64 0"), containsString("Dropped MOB_SPAWNER x1 at 0 64 0\n"));
		config("SpawnerPersistence:\n  Persist: false\n");
		// With Persist false, the blaze is lost, and the placed spawner falls back to pig.
		assertThat(run(SILK_TOUCH, "setblock 0 64 0 mob_spawner blaze", "break 0 64 0", "pickup", "hold 1", "place 1 64 0", "look 1 64 0"), allOf(
				containsString("Dropped MOB_SPAWNER x1 at 0 64 0\n"),
				containsString("MOB_SPAWNER at 1 64 0 spawning PIG")));
	}
}
