/*
 * Draws as the port glyph, with the same fill value as SysMLFlowPortIcon.
 */
package icons;

/**
 * Icon of the "SysMLConstraintParameter" element type: a box with a port on its edge.
 */
public class SysMLConstraintParameterIcon extends ElementGlyphIcon {

	public SysMLConstraintParameterIcon() {
		super(Glyph.PORT, 0xDCE6F2);
	}
}
