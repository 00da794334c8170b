/*
 * Passes the DOUBLE_CIRCLE glyph, a fill colour and the label "T" to ElementGlyphIcon, which draws
 * it.
 */
package icons;

/**
 * Icon of the "TimerBPIntermediateEvent" element type: a double circle marked "T".
 */
public class TimerBPIntermediateEventIcon extends ElementGlyphIcon {

	public TimerBPIntermediateEventIcon() {
		super(Glyph.DOUBLE_CIRCLE, 0xE2F0D9, "T");
	}
}
