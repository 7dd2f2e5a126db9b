/*
 * Holds the in-memory rocket map for one file. It is loaded on construction, changed by
 * createRocket and deleteRocket, and written only when save is called. reload replaces the map
 * from disk, dropping any unsaved changes.
 */
package com.evvanex.fyre.data;

import com.evvanex.fyre.commands.CCommand;

import java.io.File;
import java.util.Map;

public class RocketHolder {

    private File rocketsFile;
    private Map<String, Rocket> rockets;

    public RocketHolder(File rocketsFile) {
        this.rocketsFile = rocketsFile;
        this.rockets = Rocket.loadRockets(this.rocketsFile);
    }

    public void reload() {
        rockets = Rocket.loadRockets(rocketsFile);
    }

    public void save() {
        Rocket.saveRockets(rocketsFile, rockets);
    }

    public Rocket getRocket(String name) {
        return rockets.get(name);
    }

    public boolean isRocket(String name) {
        return rockets.containsKey(name);
    }

    /**
     * A rocket that already has this name is replaced.
     */
    public Rocket createRocket(String name, int power, Star... effects) {
        Rocket rocket = new Rocket(name, power, effects);
        rockets.put(name, rocket);
        return rocket;
    }

    public void deleteRocket(String name) {
        rockets.remove(name);
    }

    /**
     * When no rockets exist, returns a placeholder line instead of an empty list.
     */
    public String listRockets() {
        if(rockets.isEmpty()) {
            return "Rockets: N/A";
        }else {
            return "Rockets: " + CCommand.toString(rockets.keySet().toArray());
        }
    }
}
