// Stand-in for the Bukkit API (no registry serves it): only the members the plug-ins call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, CREEPER, BURST
	}

	private final Type type;
	private final List<Color> colors;
	private final boolean flicker;
	private final boolean trail;

	private FireworkEffect(Type type, List<Color> colors, boolean flicker, boolean trail) {
		this.type = type;
		this.colors = colors;
		this.flicker = flicker;
		this.trail = trail;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors + (flicker ? " flicker" : "") + (trail ? " trail" : "");
	}

	public static final class Builder {
		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<Color>();
		private boolean flicker;
		private boolean trail;

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		/**
		 * An effect with no colours is built here, unlike Bukkit, where building one without any
		 * colour throws IllegalArgumentException.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(type, new ArrayList<Color>(colors), flicker, trail);
		}
	}
}
