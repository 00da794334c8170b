/*
 * Loads the property name shared by property handlers after the base loading.
 */
package icons;

/**
 * Common base class for property handler factories.
 *
 */
public abstract class PropertyHandlerFactoryBase extends ElementFactoryBase {
	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
		super.loadHandler(condition, element);
		PropertyHandlerBase handler = (PropertyHandlerBase) condition;
		handler.setProperty(element.getText("propertyText"));

		// This is read second with the child text as its default, so the "property" attribute
		// overrides "propertyText" when present.
		handler.setProperty(element.getAttribute("property",
				handler.getProperty()));
	}
}
