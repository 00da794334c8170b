/*
 * Gives ElementGlyphIcon the CLASS_BOX glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLMilestone" element type: a box with compartments.
 */
public class SoaMLMilestoneIcon extends ElementGlyphIcon {

	public SoaMLMilestoneIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
