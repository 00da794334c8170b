package icons;

/**
 * Common base class for property handlers.
 *
 */
public abstract class PropertyHandlerBase extends ElementHandlerBase {
	/**
	 * Stays null until the factory or a caller sets it.
	 */
	private String property;
	
	/**
	 * @return Returns the property.
	 */
	public String getProperty() {
		return property;
	}
	/**
	 * @param property The property to set.
	 */
	public void setProperty(String property) {
		this.property = property;
	}
}
