/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebPanel" element type: a screen control.
 */
public class WFWebPanelIcon extends ElementGlyphIcon {

	public WFWebPanelIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
