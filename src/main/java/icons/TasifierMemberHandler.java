/*
 * Matches a TasifierMember element in the XML to an existing child of the parent by numeric id.
 * Every other case resolves to null.
 */
package icons;

public class TasifierMemberHandler extends ElementHandler {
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
		ModelElement2 parent,
		ElementDescriptor ed,
		ModelProperty propertyAsChild,
		LoadContext context,
		LoadReport report) {
		// The id comes from the tasifierId key and defaults to -1 when absent, so then only a
		// child whose numeric id is -1 matches. Each child is cast to MetaModelElement.
		if ("TasifierMember".equals(metaname) && parent != null) {
			int tasifierId =
				props.getInt(
					XmlKeys.toKey("tasifierId"),
					-1);
			ModelElement2[] childs =
				parent.toChildrenArray(metaname);
			if (childs != null) {
				for (int ii = 0; ii < childs.length; ++ii) {
					ModelElement2 child = childs[ii];
					if (((MetaModelElement) child)
						.getNumericId()
						== tasifierId) {
						return child;
					}
				}
			}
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
