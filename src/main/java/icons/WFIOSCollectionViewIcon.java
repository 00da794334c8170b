/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSCollectionView" element type: a screen control.
 */
public class WFIOSCollectionViewIcon extends ElementGlyphIcon {

	public WFIOSCollectionViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
