/*
 * Hands the actor glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMOrganizationUnit" element type: a stick figure.
 */
public class BMMOrganizationUnitIcon extends ElementGlyphIcon {

	public BMMOrganizationUnitIcon() {
		super(Glyph.ACTOR, 0xE4D7F5);
	}
}
