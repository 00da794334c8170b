/*
 * An ElementGlyphIcon built from the class-box glyph and a fixed second value.
 */
package icons;

/**
 * Icon of the "DomainSysMLBlock" element type: a box with compartments.
 */
public class DomainSysMLBlockIcon extends ElementGlyphIcon {

	public DomainSysMLBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
