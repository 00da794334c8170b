/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSStepper" element type: a screen control.
 */
public class WFIOSStepperIcon extends ElementGlyphIcon {

	public WFIOSStepperIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
