/*
 * Element glyph icon from the NOTE glyph and the same second argument as DeploymentIcon.
 */
package icons;

/**
 * Icon of the "DeploymentSpecification" element type: a page with a folded corner.
 */
public class DeploymentSpecificationIcon extends ElementGlyphIcon {

	public DeploymentSpecificationIcon() {
		super(Glyph.NOTE, 0xD9D9D9);
	}
}
