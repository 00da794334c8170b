/*
 * Base for component figures. It stores the chosen minimum width and height as integer properties
 * under fixed keys, and passes the shape type to ClassFigure, which defaults to "Component".
 */
package icons;

/**
 * Base of component figures: keeps the width and height settings (the minimum size chosen for
 * the figure); 0 means unset.
 */
public abstract class ComponentBase extends ClassFigure {
	/** The keys of the settings in the figure's typed properties. */
	public static final String WIDTH_SETTING_KEY = "widthSetting", HEIGHT_SETTING_KEY = "heightSetting";

	protected ComponentBase() {
		super("Component");
	}

	protected ComponentBase(String shapeType) {
		super(shapeType);
	}

	/**
	 * Returns 0 while no width has been chosen.
	 */
	public int getWidthSetting() {
		return getIntProperty(WIDTH_SETTING_KEY);
	}

	public void setWidthSetting(int width) {
		setIntProperty(WIDTH_SETTING_KEY, width);
	}

	public int getHeightSetting() {
		return getIntProperty(HEIGHT_SETTING_KEY);
	}

	public void setHeightSetting(int height) {
		setIntProperty(HEIGHT_SETTING_KEY, height);
	}
}
