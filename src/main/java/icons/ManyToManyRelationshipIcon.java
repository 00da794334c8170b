/*
 * Builds the icon from the LINE glyph and a fixed number.
 */
package icons;

/**
 * Icon of the "ManyToManyRelationship" element type: a line.
 */
public class ManyToManyRelationshipIcon extends ElementGlyphIcon {

	public ManyToManyRelationshipIcon() {
		super(Glyph.LINE, 0xDDEBF7);
	}
}
