/*
 * Creates ElementPropertyReference conditions and fills their property name and identifier from
 * the XML element's attributes.
 */
package icons;

/**
 * Creates element property references from XML descriptions.
 *
 */
public class ElementPropertyReferenceFactory extends ConditionReader {
	/**
	 * @see icons.ConditionReader#createHandler()
	 */
	@Override
	protected Condition2 createHandler() {
		return new ElementPropertyReference();
	}

	/**
	 * @see icons.ConditionReader#loadHandler(icons.Condition2, icons.XmlElement)
	 */
	@Override
	protected void loadHandler(Condition2 condition, XmlElement element) {
		ElementPropertyReference reference = (ElementPropertyReference) condition;
		reference.setModelProperty(element.getAttribute("modelProperty",
				reference.getModelProperty()));
		
		// This is read second with the current value as its default, so "property" overrides
		// "modelProperty" when both are present, and either one alone works.
		reference.setModelProperty(element.getAttribute("property",
			reference.getModelProperty()));

		reference.setIdentifier(element.getAttribute("identifier",
			reference.getIdentifier()));
	}
}
