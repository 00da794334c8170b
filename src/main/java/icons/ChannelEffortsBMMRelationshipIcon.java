/*
 * Element-type icon drawn from the arrow glyph and a fixed colour.
 */
package icons;

/**
 * Icon of the "ChannelEffortsBMMRelationship" element type: a line with an open arrowhead.
 */
public class ChannelEffortsBMMRelationshipIcon extends ElementGlyphIcon {

	public ChannelEffortsBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
