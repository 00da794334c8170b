/*
 * Uses the same rectangle glyph and fill value as the other property icons.
 */
package icons;

/**
 * Icon of the "SysMLParticipantProperty" element type: a box.
 */
public class SysMLParticipantPropertyIcon extends ElementGlyphIcon {

	public SysMLParticipantPropertyIcon() {
		super(Glyph.RECTANGLE, 0xDCE6F2);
	}
}
