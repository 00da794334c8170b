/*
 * Element icon made from the frame glyph, like InteractionIcon but with another second value.
 */
package icons;

/**
 * Icon of the "InteractionOccurrence" element type: a frame with a name tab.
 */
public class InteractionOccurrenceIcon extends ElementGlyphIcon {

	public InteractionOccurrenceIcon() {
		super(Glyph.FRAME, 0xDDEBF7);
	}
}
