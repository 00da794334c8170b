/*
 * Passes a rounded-rectangle glyph and a constant to ElementGlyphIcon; it adds no behaviour.
 */
package icons;

/**
 * Icon of the "ReferenceBPSubProcess" element type: a rounded box.
 */
public class ExportIcon extends ElementGlyphIcon {

	public ExportIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
