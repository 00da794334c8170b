/*
 * Configures ElementGlyphIcon with Glyph.CLASS_BOX and one fixed int value; it has no behaviour of
 * its own.
 */
package icons;

/**
 * Icon of the "ExternalSysMLBlock" element type: a box with compartments.
 */
public class ExternalSysMLBlockIcon extends ElementGlyphIcon {

	public ExternalSysMLBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
