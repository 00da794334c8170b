/*
 * Draws the intermediate-event icon: a double circle glyph labelled M, with the same fill color as
 * the end event.
 */
package icons;

/**
 * Icon of the "MessageBPIntermediateEvent" element type: a double circle marked "M".
 */
public class MessageBPIntermediateEventIcon extends ElementGlyphIcon {

	public MessageBPIntermediateEventIcon() {
		super(Glyph.DOUBLE_CIRCLE, 0xE2F0D9, "M");
	}
}
