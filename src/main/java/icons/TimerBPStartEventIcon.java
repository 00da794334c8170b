/*
 * Passes the CIRCLE glyph, a fill colour and "T" to ElementGlyphIcon to draw.
 */
package icons;

/**
 * Icon of the "TimerBPStartEvent" element type: a circle marked "T".
 */
public class TimerBPStartEventIcon extends ElementGlyphIcon {

	public TimerBPStartEventIcon() {
		super(Glyph.CIRCLE, 0xE2F0D9, "T");
	}
}
