/*
 * Gives the link intermediate event type its icon from the double-circle glyph, a fixed value and
 * the letter L.
 */
package icons;

/**
 * Icon of the "LinkBPIntermediateEvent" element type: a double circle marked "L".
 */
public class LinkBPIntermediateEventIcon extends ElementGlyphIcon {

	public LinkBPIntermediateEventIcon() {
		super(Glyph.DOUBLE_CIRCLE, 0xE2F0D9, "L");
	}
}
