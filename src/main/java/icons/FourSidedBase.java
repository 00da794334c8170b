/*
 * Passes a shape type to ClassFigure: "FourSided" unless a subclass gives another.
 */
package icons;

/**
 * Base of four-sided node figures.
 */
public abstract class FourSidedBase extends ClassFigure {
	protected FourSidedBase() {
		super("FourSided");
	}

	protected FourSidedBase(String shapeType) {
		super(shapeType);
	}
}
