/*
 * Firework burst shapes, each pairing a byte id, which Star stores, with the matching Bukkit
 * effect type. fromId, fromType and fromName map back to a constant and return null for anything
 * they do not match.
 */
package com.evvanex.fyre.data;

import org.bukkit.FireworkEffect;

public enum Shape {

    /**
     * Small Ball
     */
    SMALL(0, FireworkEffect.Type.BALL),

    /**
     * Large Ball
     */
    LARGE(1, FireworkEffect.Type.BALL_LARGE),

    /**
     * Star
     */
    STAR(2, FireworkEffect.Type.STAR),

    /**
     * Creeper head
     */
    CREEPER(3, FireworkEffect.Type.CREEPER),

    /**
     * Burst
     */
    BURST(4, FireworkEffect.Type.BURST);

    /**
     * Saved stars hold this number, so fromId must keep the same numbering or stars already on
     * disk would load as a different shape.
     */
    private final byte id;
    private final FireworkEffect.Type type;

    Shape(int id, FireworkEffect.Type type) {
        this.id = (byte)id;
        this.type = type;
    }

    public byte getId() {
        return id;
    }

    public FireworkEffect.Type getType() {
        return type;
    }

    /**
     * Lowercase names that fromName matches against.
     */
    @Override
    public String toString() {
        switch (this) {
            case SMALL:
                return "small";
            case LARGE:
                return "large";
            case STAR:
                return "star";
            case CREEPER:
                return "creeper";
            case BURST:
                return "burst";
            default:
                return null;
        }
    }

    /**
     * Inverse of getType, for example BALL_LARGE gives LARGE.
     */
    public static Shape fromType(FireworkEffect.Type type) {
        switch (type) {
            case BALL:
                return SMALL;
            case BALL_LARGE:
                return LARGE;
            case STAR:
                return STAR;
            case BURST:
                return BURST;
            case CREEPER:
                return CREEPER;
            default:
                return null;
        }
    }

    /**
     * Inverse of getId, for example id 3 gives CREEPER, while ids outside 0 to 4 give null.
     */
    public static Shape fromId(byte id) {
        switch (id) {
            case 0:
                return SMALL;
            case 1:
                return LARGE;
            case 2:
                return STAR;
            case 3:
                return CREEPER;
            case 4:
                return BURST;
            default:
                return null;
        }
    }

    /**
     * Case-insensitive match against toString, so both "Creeper" and "CREEPER" give CREEPER.
     */
    public static Shape fromName(String name) {
        for(Shape shape : values()) {
            if(name.equalsIgnoreCase(shape.toString())) {
                return shape;
            }
        }
        return null;
    }
}
