/*
 * Only hands ElementGlyphIcon the LINE glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDLine" element type: a line.
 */
public class WFDLineIcon extends ElementGlyphIcon {

	public WFDLineIcon() {
		super(Glyph.LINE, 0xEDEDED);
	}
}
