/*
 * Resolves a ViewpointStakeholder element during load to the existing child of that name under the
 * element passed as child. Other metanames, a null element, or a match of another type give null.
 */
package icons;

public class ViewpointStakeholderHandler extends ElementHandler {
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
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
		if ("ViewpointStakeholder".equals(metaname) && child != null) {
			ModelElement2 tmp = child.getChildByName(metaname, name);
			if (tmp != null && tmp instanceof ViewpointStakeholder)
				return tmp;
		}
		return null;
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
	}
}
