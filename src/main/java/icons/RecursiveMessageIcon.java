/*
 * Element icon made from Glyph.SELF_ARROW and 0xDDEBF7.
 */
package icons;

/**
 * Icon of the "RecursiveMessage" element type: an arrow looping back.
 */
public class RecursiveMessageIcon extends ElementGlyphIcon {

	public RecursiveMessageIcon() {
		super(Glyph.SELF_ARROW, 0xDDEBF7);
	}
}
