/*
 * Element icon made from the frame glyph, like InteractionOccurrenceIcon.
 */
package icons;

/**
 * Icon of the "Interaction" element type: a frame with a name tab.
 */
public class InteractionIcon extends ElementGlyphIcon {

	public InteractionIcon() {
		super(Glyph.FRAME, 0xF2F2F2);
	}
}
