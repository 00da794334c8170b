/*
 * Icon of the Generalization element: ElementGlyphIcon given the generalization glyph and a fixed
 * integer.
 */
package icons;

/**
 * Icon of the "Generalization" element type: a line with a hollow triangle.
 */
public class GeneralizationIcon extends ElementGlyphIcon {

	public GeneralizationIcon() {
		super(Glyph.GENERALIZATION, 0xF2F2F2);
	}
}
