/*
 * Icon for ExpansionNode elements, built from the PORT glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "ExpansionNode" element type: a box with a port on its edge.
 */
public class ExpansionNodeIcon extends ElementGlyphIcon {

	public ExpansionNodeIcon() {
		super(Glyph.PORT, 0xFFF2CC);
	}
}
