/*
 * Builds the icon by passing the rectangle glyph and a fixed value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "DiagramInfo" element type: a box.
 */
public class DiagramInfoIcon extends ElementGlyphIcon {

	public DiagramInfoIcon() {
		super(Glyph.RECTANGLE, 0xF2F2F2);
	}
}
