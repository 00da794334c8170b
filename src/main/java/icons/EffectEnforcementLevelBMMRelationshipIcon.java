/*
 * Only picks the arrow glyph and a fixed int value for ElementGlyphIcon; all drawing is done in
 * the superclass.
 */
package icons;

/**
 * Icon of the "EffectEnforcementLevelBMMRelationship" element type: a line with an open arrowhead.
 */
public class EffectEnforcementLevelBMMRelationshipIcon extends ElementGlyphIcon {

	public EffectEnforcementLevelBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
