/*
 * Firework rocket definitions: a name, a flight power and a list of Star effects, which summon
 * turns into a firework item stack. Rockets are kept on disk as a JSON array. loadRockets reads
 * that array into a map keyed by name, and saveRockets writes a map back as a pretty-printed
 * array. Each rocket's stars are written in full inside its own entry, so on reload every rocket
 * gets its own Star objects.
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

import org.bukkit.Material;
import org.bukkit.craftbukkit.libs.com.google.gson.Gson;
import org.bukkit.craftbukkit.libs.com.google.gson.GsonBuilder;
import org.bukkit.craftbukkit.libs.com.google.gson.JsonSyntaxException;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class Rocket {

    public String name;
    public int power;

    public Star[] effects;

    public Rocket(String name, int power, Star... effects) {
        this.name = name;
        this.power = power;
        this.effects = effects;
    }

    /**
     * Builds a firework item of the given count, copying the power and one effect per star, in
     * array order, onto its meta. The meta must be set back on the stack because getItemMeta hands
     * out a copy.
     */
    public ItemStack summon(int amount) {
        ItemStack stack = new ItemStack(Material.FIREWORK, amount);
        FireworkMeta meta = (FireworkMeta) stack.getItemMeta();

        meta.setPower(power);

        for(Star star : effects) {
            meta.addEffect(star.toEffect());
        }

        stack.setItemMeta(meta);
        return stack;
    }

    @Override
    public String toString() {
        return name;
    }

    public static Map<String, Rocket> loadRockets(File file) {
        Map<String, Rocket> map = new HashMap<String, Rocket>();

        // A missing file is created empty and an empty map is returned, so a first run starts with
        // no rockets.
        if(!file.exists()) {
            try {
                file.createNewFile();
            }catch(IOException e) {
                CustRo.logger.log(Level.SEVERE, "Could not create rockets.json", e);
            }
            return map;
        }

        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            Rocket[] rockets = new Gson().fromJson(in, Rocket[].class);
            // Names become the map keys, so if two entries share a name the later one replaces the
            // earlier.
            for(Rocket rocket : rockets) {
                map.put(rocket.name, rocket);
            }
        }catch (JsonSyntaxException e) {
            CustRo.logger.log(Level.SEVERE, "Failed parsing rockets.json because there was a syntax error", e);
        }catch (Exception e) {
            CustRo.logger.log(Level.SEVERE, "Failed reading rockets.json", e);
        }

        CustRo.logger.info("Loaded " + map.size() + " rockets");
        return map;
    }

    public static void saveRockets(File file, Map<String, Rocket> map) {
        // Values are copied in the map's iteration order, which sets the entry order in the
        // written file.
        Rocket[] rockets = new Rocket[map.size()];
        int i = 0;
        for(Rocket rocket : map.values()) {
            rockets[i++] = rocket;
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = gson.toJson(rockets, Rocket[].class);

        try {
            FileWriter out = new FileWriter(file);
            out.write(json);
            out.close();
            CustRo.logger.info("Saved " + rockets.length + " rockets");
        }catch (IOException e) {
            CustRo.logger.log(Level.SEVERE, "Failed saving rockets", e);
        }
    }
}
