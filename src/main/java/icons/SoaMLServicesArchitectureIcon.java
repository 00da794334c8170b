/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the value that other SoaML icons pass.
 */
package icons;

/**
 * Icon of the "SoaMLServicesArchitecture" element type: a box with compartments.
 */
public class SoaMLServicesArchitectureIcon extends ElementGlyphIcon {

	public SoaMLServicesArchitectureIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
