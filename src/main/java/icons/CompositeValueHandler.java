/*
 * During load, names an element CompositeValueSpecification when the report marks its owning
 * property as a composite value. The property is identified by the owner's model type and the
 * property name. Otherwise the inherited naming applies.
 */
package icons;

public class CompositeValueHandler extends ElementHandler {
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public String resolveName(
		String name,
		ModelElement2 parent,
		ModelProperty propertyAsChild,
		LoadReport report) {
		// A null propertyAsChild skips the check entirely and goes straight to the inherited name.
		if (propertyAsChild != null
			&& report.isCompositeValueProperty(
				propertyAsChild
					.getModelPropertyOwner()
					.getOwnerAsMetaModelElement()
					.getModelType(),
				propertyAsChild.getName())) {
			return "CompositeValueSpecification";
		}
		return super.resolveName(
			name,
			parent,
			propertyAsChild,
			report);
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
	}
}
