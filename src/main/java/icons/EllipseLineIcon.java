/*
 * Builds the icon from the rectangle glyph with a fixed fill colour.
 */
package icons;

/**
 * Icon of the "EPCOrganizationUnit" element type: a box.
 */
public class EllipseLineIcon extends ElementGlyphIcon {

	public EllipseLineIcon() {
		super(Glyph.RECTANGLE, 0xFFF2CC);
	}
}
