/*
 * Base figure that keeps an int "dimension" setting in its typed properties. 0 means the setting
 * is unset. Subclasses pass their own shape type, or get "SizedFigure" from the no-argument
 * constructor.
 */
package icons;

/**
 * Base of figures with a dimension setting (the number of grid units the figure spans); 0 means
 * unset.
 */
public abstract class SizedFigure extends ClassFigure {
	/** The key of the dimension setting in the figure's typed properties. */
	public static final String DIMENSION_KEY = "dimension";

	protected SizedFigure() {
		super("SizedFigure");
	}

	protected SizedFigure(String shapeType) {
		super(shapeType);
	}

	public int getDimensionSetting() {
		// Read with getIntProperty under DIMENSION_KEY; 0 stands for no dimension set.
		return getIntProperty(DIMENSION_KEY);
	}

	public void setDimensionSetting(int dimension) {
		setIntProperty(DIMENSION_KEY, dimension);
	}
}
