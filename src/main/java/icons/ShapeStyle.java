/*
 * Resolves the scale through a chain of styles, the nearest style with its own value winning.
 */
package icons;

/**
 * The drawing style of a shape; values it does not set come from the parent style (none for a
 * style of its own). The scale is a percentage, 100 when no style sets it.
 */
public class ShapeStyle {
	private final ShapeStyle parent;
	private Integer scale;

	public ShapeStyle(ShapeStyle parent) {
		this.parent = parent;
	}

	public int getScale() {
		if (scale != null) {
			return scale.intValue();
		}
		// Walks up the parents. For example, a parent set to 150 and a child left unset gives 150
		// for the child; with no style set anywhere the result is 100. Once set, a style's own
		// scale cannot be cleared again.
		return parent != null ? parent.getScale() : 100;
	}

	public void setScale(int scale) {
		this.scale = Integer.valueOf(scale);
	}
}
