/*
 * Passes Glyph.LINE and 0xF2F2F2 to ElementGlyphIcon and adds no behaviour.
 */
package icons;

/**
 * Icon of the "diagramContainment" element type: a line.
 */
public class diagramContainmentIcon extends ElementGlyphIcon {

	public diagramContainmentIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
