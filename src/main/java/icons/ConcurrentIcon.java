/*
 * Passes the bar glyph and a fixed value to the base icon.
 */
package icons;

/**
 * Icon of the "Concurrent" element type: a thick bar.
 */
public class ConcurrentIcon extends ElementGlyphIcon {

	public ConcurrentIcon() {
		super(Glyph.BAR, 0xDDEBF7);
	}
}
