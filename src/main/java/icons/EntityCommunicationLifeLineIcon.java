package icons;

/**
 * Icon of the "EntityCommunicationLifeLine" element type: a head box over a dashed line.
 */
public class EntityCommunicationLifeLineIcon extends ElementGlyphIcon {

	public EntityCommunicationLifeLineIcon() {
		super(Glyph.LIFELINE, 0xDDEBF7);
	}
}
