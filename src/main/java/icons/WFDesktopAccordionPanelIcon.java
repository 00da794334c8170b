/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopAccordionPanel" element type: a screen control.
 */
public class WFDesktopAccordionPanelIcon extends ElementGlyphIcon {

	public WFDesktopAccordionPanelIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
