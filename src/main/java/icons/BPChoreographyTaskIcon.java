/*
 * Hands the rounded rectangle glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPChoreographyTask" element type: a rounded box.
 */
public class BPChoreographyTaskIcon extends ElementGlyphIcon {

	public BPChoreographyTaskIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
