// Stand-in for the Bukkit API (no registry serves it): only the members the plug-ins call.
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	/** Takes a packed 0xRRGGBB value; anything beyond 24 bits is refused. */
	public static Color fromRGB(int rgb) {
		if ((rgb & ~0xFFFFFF) != 0) throw new IllegalArgumentException("Not a 24-bit RGB value: " + rgb);
		return new Color(rgb);
	}

	public int asRGB() {
		return rgb;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Color && ((Color) other).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
