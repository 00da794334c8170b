package icons;

/**
 * Icon of the "OneToOneRelationship" element type: a line.
 */
public class OneToOneRelationshipIcon extends ElementGlyphIcon {

	public OneToOneRelationshipIcon() {
		super(Glyph.LINE, 0xDDEBF7);
	}
}
