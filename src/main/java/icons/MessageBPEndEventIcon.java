/*
 * Draws the end-event icon: a bold circle glyph labelled M on a fill color.
 */
package icons;

/**
 * Icon of the "MessageBPEndEvent" element type: a thick circle marked "M".
 */
public class MessageBPEndEventIcon extends ElementGlyphIcon {

	public MessageBPEndEventIcon() {
		super(Glyph.BOLD_CIRCLE, 0xE2F0D9, "M");
	}
}
