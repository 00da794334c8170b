/*
 * Writes the Template Info column into the element's templateTypeBindInfo composite. from and to
 * are written through the inherited writer with a RecursiveRelationValidator that rejects
 * self-links. Everything else uses the normal repository write.
 */
package icons;

public class TemplateInfoHandler extends AbstractWriteHandler {
	
	@Override
	protected void writeValue(NodeAttribute attribute,
		ModelRepository rep) {
		String attributeName = attribute.getLabel();
		String propertyName = attribute.getName();
		
		if ("Template Info".equals(attributeName)) {
			// get the template bind info element
			ModelElement2 modelElement = attribute.getParent()
				.getElement();
			TemplateBindInfo templateBindInfo =
				(TemplateBindInfo)modelElement
					.getModelPropertyAsCompositeMetaModelElement(
				"templateTypeBindInfo");
			String value = attribute.getValue();
			// A null or empty entry clears the binding of any existing bind info rather than
			// removing it. A non-empty entry is parsed first, and a TemplateTypeBindInfo is
			// created and attached only when none exists.
			if ((value == null) || "".equals(value)) {
				// if no template binding specified, set TemplateBindInfo
				// to empty
				if (templateBindInfo != null) {
					templateBindInfo.setBinding((TemplateBinding)null);
				}
			} else {
				TemplateBinding binding =
					AttributeTypeFormatter.parseTemplateBinding(value, rep);
				if (templateBindInfo == null) {
					templateBindInfo =
						(TemplateBindInfo)rep
							.createElement("TemplateTypeBindInfo");
		            modelElement.setModelPropertyAsCompositeMetaModelElement(
		            		"templateTypeBindInfo", templateBindInfo);
				}
				templateBindInfo.setBinding(binding);
			}
		} else if ("from".equals(propertyName) || "to".equals(propertyName)) {
			super.writeValue(attribute,	new RecursiveRelationValidator(this));
		} else {
			super.writeValue(attribute, rep);
		}
	}
}
