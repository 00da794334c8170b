/*
 * Passes the CIRCLE glyph, a fixed int value and the logical-or sign as text.
 */
package icons;

/**
 * Icon of the "EPCOrOperator" element type: a circle marked "∨".
 */
public class CircleChevronIcon extends ElementGlyphIcon {

	public CircleChevronIcon() {
		super(Glyph.CIRCLE, 0xD9D9D9, "\u2228");
	}
}
