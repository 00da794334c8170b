/*
 * Handles tagged value definitions during load with property loading and realizing turned into
 * no-ops. It adds a fallback lookup of an existing child by name.
 */
package icons;

public class TaggedValueDefinitionHandler extends ElementHandler {
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public void loadProperties(
		XmlElement props,
		LoadContext context,
		LoadReport report) {
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 result,
		LoadContext context,
		LoadReport report) {
	}

	@Override
	public ModelElement2 resolveChild(
		String modelName,
		String metaname,
		String name,
		XmlElement props,
		ModelElement2 child,
		ElementDescriptor ed,
		ModelProperty propertyAsChild,
		LoadContext context,
		LoadReport report) {
		ModelElement2 result =
			super.resolveChild(
				modelName,
				metaname,
				name,
				props,
				child,
				ed,
				propertyAsChild,
				context,
				report);
		// When the inherited lookup returns null and child is a TaggedValueDefinitionContainer,
		// that element's TaggedValueDefinition child with the same name is returned, possibly
		// null.
		if (result == null
			&& child instanceof TaggedValueDefinitionContainer) {
			return child.getChildByName(
				"TaggedValueDefinition",
				name);
		}
		return result;
	}
}
