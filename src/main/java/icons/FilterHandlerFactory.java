package icons;

/**
 * Creates entry from XML descriptions.
 *
 */
public abstract class FilterHandlerFactory extends ConditionReader {
	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
		((FilterHandler2) condition).setName(element.getText("property"));
	}
}
