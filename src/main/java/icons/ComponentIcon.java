/*
 * Fixes the glyph and a numeric value passed to the glyph icon base.
 */
package icons;

/**
 * Icon of the "Component" element type: a component box.
 */
public class ComponentIcon extends ElementGlyphIcon {

	public ComponentIcon() {
		super(Glyph.COMPONENT, 0xF2F2F2);
	}
}
