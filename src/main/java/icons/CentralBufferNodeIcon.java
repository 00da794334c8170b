/*
 * Builds the CentralBufferNode icon from the rounded-rectangle glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "CentralBufferNode" element type: a rounded box.
 */
public class CentralBufferNodeIcon extends ElementGlyphIcon {

	public CentralBufferNodeIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
