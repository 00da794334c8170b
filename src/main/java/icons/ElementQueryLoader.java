/*
 * Fills an ElementQuery from an XML element. Attributes and child texts become matching criteria,
 * and numbering, separator, trailer and filter handlers are built from the same element. Creation
 * is left to subclasses, which choose whether the query includes defaults.
 */
package icons;

/**
 * Creates elemental queries from XML descriptions.
 *
 */
public abstract class ElementQueryLoader extends ConditionReader {
	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element)
	{
		ElementQuery query = (ElementQuery) condition;
		query.setElementType(element.getAttribute("elementType", query.getElementType()));
		
		// "modelType" is read second with the current value as its default, so it overrides
		// "elementType" when present.
		query.setElementType(element.getAttribute("modelType", query.getElementType()));

		// "modelTypes" wins; "elementTypes" is used only when it is absent, and null is passed on
		// when neither is present.
		query.setModelTypes(parseList(element.getAttribute("modelTypes",
			element.getAttribute("elementTypes", (String) null))));
		query.setStereotypes(parseList(element.getText("stereotypes")));
		query.setName(element.getText("name"));

		query.setFilterHidden(element.getBoolean("filterHidden"));
		query.setAllLevel(element.getBoolean("allLevel"));
		query.setIncludeConnector(element.getBoolean("includeConnector"));
		// The plural attribute, when present, is applied last, so its value decides the flag.
		if (element.getAttribute("includeConnectors", (String) null) != null)
			query.setIncludeConnector(element.getBoolean("includeConnectors"));
		query.setByBounds(element.getBoolean("byBounds"));
		query.setByBoundsInAllLevel(element.getBoolean("byBoundsInAllLevel"));
		query.setIdentifier(element.getText("identifier"));
		query.setNumbering(new CommonAttributeHandler(element));
		
		query.setSeparator(element.getAttribute("breakString", (String) null));
		
		query.setTrailer(new ContainedElementHandler(element));		
		
		query.setFilter(new ChildElementHandler(element));
	}
}
