/*
 * Draws a circle marked "+" on a light green background.
 */
package icons;

/**
 * Icon of the "ParallelMultipleBPStartEvent" element type: a circle marked "+".
 */
public class CancelIcon extends ElementGlyphIcon {

	public CancelIcon() {
		super(Glyph.CIRCLE, 0xE2F0D9, "+");
	}
}
