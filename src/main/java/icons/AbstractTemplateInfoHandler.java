/*
 * Read handler that answers the "Template Info" column itself, reporting the element's type name
 * from AttributeTypeFormatter, and passes every other attribute label to the inherited read logic.
 */
package icons;

/**
 * A read handler that also supports the "Template Info" attribute.
 */
abstract class AbstractTemplateInfoHandler extends AbstractReadHandler {
	private static final String TEMPLATE_INFO = "Template Info";
	@Override
	protected String readValue(
		NodeAttribute attribute, ModelElement2 modelElement,
		String namePrefix, ModelRepository rep) {
		String attributeName = attribute.getLabel();
		if (TEMPLATE_INFO.equals(attributeName)) {
			return AttributeTypeFormatter.elementTypeName(modelElement);
		}
		return super.readValue(attribute, modelElement, namePrefix, rep);
	}
}
