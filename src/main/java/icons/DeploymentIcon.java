/*
 * Element glyph icon from DASHED_ARROW, with a second argument different from DependencyIcon's.
 */
package icons;

/**
 * Icon of the "Deployment" element type: a dashed line with an open arrowhead.
 */
public class DeploymentIcon extends ElementGlyphIcon {

	public DeploymentIcon() {
		super(Glyph.DASHED_ARROW, 0xD9D9D9);
	}
}
