/*
 * An ElementGlyphIcon fixed to the frame glyph and one fill colour.
 */
package icons;

/**
 * Icon of the "DiagramOverview" element type: a frame with a name tab.
 */
public class DiagramOverviewIcon extends ElementGlyphIcon {

	public DiagramOverviewIcon() {
		super(Glyph.FRAME, 0xF2F2F2);
	}
}
