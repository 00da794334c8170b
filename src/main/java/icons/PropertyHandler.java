package icons;

/**
 * Both methods return whether the handler dealt with the property. The handlers shown return false
 * when they skip it.
 */
public interface PropertyHandler {
	/**
	* called when properties of specified element are written.
	*/
	public boolean writeProperty(
		String name,
		ModelProperty property,
		Object value,
		XmlElement props,
		SaveContext context);

	/**
	* called when read properties of specified element is needed.
	*/
	public boolean readProperty(
		String name,
		ModelProperty property,
		XmlElement props,
		LoadReport report,
		LoadStack contextStack);
}
