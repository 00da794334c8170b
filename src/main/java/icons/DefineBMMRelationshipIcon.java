/*
 * Element icon drawn by ElementGlyphIcon as an arrow glyph with a fixed colour value.
 */
package icons;

/**
 * Icon of the "DefineBMMRelationship" element type: a line with an open arrowhead.
 */
public class DefineBMMRelationshipIcon extends ElementGlyphIcon {

	public DefineBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
