/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the value other SoaML icons pass.
 */
package icons;

/**
 * Icon of the "SoaMLAgent" element type: a box with compartments.
 */
public class SoaMLAgentIcon extends ElementGlyphIcon {

	public SoaMLAgentIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
