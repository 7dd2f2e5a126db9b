// Stand-in for the Bukkit API (no registry serves it): the 16 dyes with the game's dye data and
// firework colours.
package org.bukkit;

public enum DyeColor {
	WHITE(15, 0xF0F0F0), ORANGE(14, 0xEB8844), MAGENTA(13, 0xC354CD), LIGHT_BLUE(12, 0x6689D3),
	YELLOW(11, 0xDECF2A), LIME(10, 0x41CD34), PINK(9, 0xD88198), GRAY(8, 0x434343),
	LIGHT_GRAY(7, 0xABABAB), CYAN(6, 0x287697), PURPLE(5, 0x7B2FBE), BLUE(4, 0x253192),
	BROWN(3, 0x51301A), GREEN(2, 0x3B511A), RED(1, 0xB3312C), BLACK(0, 0x1E1B1B);

	private final byte dyeData;
	private final Color fireworkColor;

	DyeColor(int dyeData, int fireworkColor) {
		this.dyeData = (byte) dyeData;
		this.fireworkColor = Color.fromRGB(fireworkColor);
	}

	public Color getFireworkColor() {
		return fireworkColor;
	}

	/** Null when no dye has that data value. */
	public static DyeColor getByDyeData(byte data) {
		for (DyeColor dye : values()) {
			if (dye.dyeData == data) return dye;
		}
		return null;
	}

	/** Null when no dye has exactly that firework colour. */
	public static DyeColor getByFireworkColor(Color color) {
		for (DyeColor dye : values()) {
			if (dye.fireworkColor.equals(color)) return dye;
		}
		return null;
	}
}
