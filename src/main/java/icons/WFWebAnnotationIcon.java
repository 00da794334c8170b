/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebAnnotation" element type: a screen control.
 */
public class WFWebAnnotationIcon extends ElementGlyphIcon {

	public WFWebAnnotationIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
