/*
 * Element type icon made from a circle glyph, a fixed fill and the letter "S".
 */
package icons;

/**
 * Icon of the "SignalBPStartEvent" element type: a circle marked "S".
 */
public class SignalBPStartEventIcon extends ElementGlyphIcon {

	public SignalBPStartEventIcon() {
		super(Glyph.CIRCLE, 0xE2F0D9, "S");
	}
}
