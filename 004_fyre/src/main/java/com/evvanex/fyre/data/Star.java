/*
 * One firework effect: a name, an RGB color, a shape id, and flicker and trail flags. toEffect
 * turns it into the Bukkit FireworkEffect that Rocket.summon adds to an item. Stars persist as a
 * JSON array in their own file. loadStars reads it into a map keyed by name, and saveStars writes
 * a map back pretty-printed. Missing files and errors are handled the same way as for the rocket
 * file.
 */
package com.evvanex.fyre.data;

import com.evvanex.fyre.CustRo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.craftbukkit.libs.com.google.gson.Gson;
import org.bukkit.craftbukkit.libs.com.google.gson.GsonBuilder;
import org.bukkit.craftbukkit.libs.com.google.gson.JsonSyntaxException;

public class Star {

    public String name;

    /**
     * Packed RGB integer, which is passed to Color.fromRGB when the effect is built.
     */
    public int color;
    /**
     * Shape id from Shape.getId, so the JSON holds a number that fromId turns back into a shape.
     */
    public byte shape;

    public boolean flicker;
    public boolean trail;

    public Star(String name, int color, byte shape, boolean flicker, boolean trail) {
        this.name = name;
        this.color = color;
        this.shape = shape;
        this.flicker = flicker;
        this.trail = trail;
    }

    /**
     * Converts the dye to its firework color's RGB value and the shape to its id; for example,
     * Shape.STAR is stored as 2.
     */
    public Star(String name, DyeColor color, Shape shape, boolean flicker, boolean trail) {
        this(name, color.getFireworkColor().asRGB(), shape.getId(), flicker, trail);
    }

    /**
     * Rebuilds the effect from the stored values: a shape id of 2 goes through fromId to STAR and
     * then to FireworkEffect.Type.STAR.
     */
    public FireworkEffect toEffect() {
        FireworkEffect.Builder builder = FireworkEffect.builder();

        builder.with(Shape.fromId(shape).getType());
        builder.withColor(Color.fromRGB(color));
        builder.flicker(flicker);
        builder.trail(trail);

        return builder.build();
    }

    @Override
    public String toString() {
        return name;
    }

    public static Map<String, Star> loadStars(File file) {
        Map<String, Star> map = new HashMap<String, Star>();

        // A missing file is created empty and an empty map is returned.
        if(!file.exists()) {
            try {
                file.createNewFile();
            }catch(IOException e) {
                CustRo.logger.log(Level.SEVERE, "Could not create stars.json", e);
            }
            return map;
        }

        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            Star[] stars = new Gson().fromJson(in, Star[].class);
            // Later entries with a duplicate name replace earlier ones.
            for(Star star : stars) {
                map.put(star.name, star);
            }
        }catch (JsonSyntaxException e) {
            CustRo.logger.log(Level.SEVERE, "Failed parsing stars.json because there was a syntax error", e);
        }catch (Exception e) {
            CustRo.logger.log(Level.SEVERE, "Failed reading stars.json", e);
        }

        CustRo.logger.info("Loaded " + map.size() + " stars");
        return map;
    }

    public static void saveStars(File file, Map<String, Star> map) {
        // Entry order in the file follows the map's iteration order.
        Star[] stars = new Star[map.size()];
        int i = 0;
        for(Star star : map.values()) {
            stars[i++] = star;
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = gson.toJson(stars, Star[].class);

        try {
            FileWriter out = new FileWriter(file);
            out.write(json);
            out.close();
            CustRo.logger.info("Saved " + stars.length + " stars");
        }catch (IOException e) {
            CustRo.logger.log(Level.SEVERE, "Failed saving stars", e);
        }
    }
}
