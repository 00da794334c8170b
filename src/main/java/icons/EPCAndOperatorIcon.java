/*
 * Element icon drawn as a circle carrying the logical-and sign.
 */
package icons;

/**
 * Icon of the "EPCAndOperator" element type: a circle marked "∧".
 */
public class EPCAndOperatorIcon extends ElementGlyphIcon {

	public EPCAndOperatorIcon() {
		super(Glyph.CIRCLE, 0xD9D9D9, "\u2227");
	}
}
