/*
 * Holds an ordered, read-only list of preset colours plus one shared default palette of twelve.
 */
package icons;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Palette of preset colours that a colour button offers before the full colour chooser.
 */
final class ColorModels {
	/**
	 * Twelve colours fill exactly two rows of ColorPalette's six-column grid.
	 */
	private static final ColorModels DEFAULT = new ColorModels(Color.WHITE, Color.BLACK, Color.GRAY,
			Color.LIGHT_GRAY, Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.BLUE, Color.MAGENTA, Color.PINK);

	private final List<Color> colors;

	ColorModels(Color... colors) {
		// The wrapped list rejects changes, so callers of getColors cannot alter the palette.
		this.colors = Collections.unmodifiableList(Arrays.asList(colors));
	}

	/** The standard palette shared by the colour selectors. */
	static ColorModels getDefault() {
		return DEFAULT;
	}

	List<Color> getColors() {
		return colors;
	}
}
