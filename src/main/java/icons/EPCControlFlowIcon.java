/*
 * Element icon drawn as an arrow glyph in a fixed colour.
 */
package icons;

/**
 * Icon of the "EPCControlFlow" element type: a line with an open arrowhead.
 */
public class EPCControlFlowIcon extends ElementGlyphIcon {

	public EPCControlFlowIcon() {
		super(Glyph.ARROW, 0xD9D9D9);
	}
}
