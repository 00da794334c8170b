/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidListView" element type: a screen control.
 */
public class WFAndroidListViewIcon extends ElementGlyphIcon {

	public WFAndroidListViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
