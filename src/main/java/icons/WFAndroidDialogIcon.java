/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidDialog" element type: a screen control.
 */
public class WFAndroidDialogIcon extends ElementGlyphIcon {

	public WFAndroidDialogIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
