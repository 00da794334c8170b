package icons;

/**
 * Icon of the "MindMapNode" element type: a rounded box.
 */
public class MindMapNodeIcon extends ElementGlyphIcon {

	/**
	 * Passes the rounded-rectangle glyph and a fixed colour value to the shared glyph icon base.
	 */
	public MindMapNodeIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
