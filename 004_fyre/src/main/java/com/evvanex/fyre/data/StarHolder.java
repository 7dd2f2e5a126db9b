/*
 * Holds the in-memory star map for one file. It is loaded when constructed, edited by createStar
 * and deleteStar, and written only by save. reload replaces the map from disk and discards unsaved
 * edits.
 */
package com.evvanex.fyre.data;

import com.evvanex.fyre.commands.CCommand;

import java.io.File;
import java.util.Map;

import org.bukkit.DyeColor;

public class StarHolder {

    private File starsFile;
    private Map<String, Star> stars;

    public StarHolder(File starsFile) {
        this.starsFile = starsFile;
        this.stars = Star.loadStars(this.starsFile);
    }

    public void reload() {
        stars = Star.loadStars(starsFile);
    }

    public void save() {
        Star.saveStars(starsFile, stars);
    }

    public Star getStar(String name) {
        return stars.get(name);
    }

    public boolean isStar(String name) {
        return stars.containsKey(name);
    }

    /**
     * A star that already has this name is replaced.
     */
    public Star createStar(String name, DyeColor color, Shape shape, boolean flicker, boolean trail) {
        Star star = new Star(name, color, shape, flicker, trail);
        stars.put(name, star);
        return star;
    }

    public void deleteStar(String name) {
        stars.remove(name);
    }

    /**
     * When no stars exist, returns a placeholder line instead of an empty list.
     */
    public String listStars() {
        if(stars.isEmpty()) {
            return "Stars: N/A";
        }else {
            return "Stars: " + CCommand.toString(stars.keySet().toArray());
        }
    }
}
