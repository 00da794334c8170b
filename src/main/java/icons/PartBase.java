/*
 * Fixes the shape type of part figures: "Part" by default, or the type a subclass gives.
 */
package icons;

/**
 * Base of part figures (the parts of a structured classifier); a part keeps a dimension setting
 * like other sized figures.
 */
public abstract class PartBase extends SizedFigure {
	protected PartBase() {
		super("Part");
	}

	protected PartBase(String shapeType) {
		super(shapeType);
	}
}
