/*
 * Gives the shared element glyph icon a dashed line and a fixed colour.
 */
package icons;

/**
 * Icon of the "RoleBinding" element type: a dashed line.
 */
public class RoleBindingIcon extends ElementGlyphIcon {

	public RoleBindingIcon() {
		super(Glyph.DASHED_LINE, 0xDEEBF7);
	}
}
