/*
 * writeElement adds the tag, sets the id, writes a name child only when the name is not empty, and
 * then writes each end as a nested idref under its end tag; subclasses supply only the parent
 * path.
 */
package icons;

/**
 * Writes a relationship into a UML XMI document: an element of the relationship's tag holding its
 * name, then its client (from) and supplier (to) ends, each a reference to the element at that
 * end. The tag of names and references follows from the path of the element's parent type
 * ({@link #getParentPath}), e.g. "Foundation.Core.ModelElement.name".
 */
public abstract class RelationshipWriter extends XmiElementWriter {
	private final String tag;
	private final String clientTag;
	private final String supplierTag;

	protected RelationshipWriter(String tag, String clientTag, String supplierTag) {
		this.tag = tag;
		this.clientTag = clientTag;
		this.supplierTag = supplierTag;
	}

	/** The path of the type the relationship's names and end references are written under. */
	protected abstract String getParentPath(ModelElement2 element);

	@Override
	protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
		XmlElement e = parent.addChild(tag);
		e.setAttribute("xmi.id", idResolver.getId(element));
		// Example: path "Foundation.Core.ModelElement" gives a name child
		// "Foundation.Core.ModelElement.name", and each end is written as the end tag holding a
		// "Foundation.Core.ModelElement" child with an xmi.idref.
		String path = getParentPath(element);
		String name = element.getName();
		if (name != null && name.length() > 0) {
			e.addChild(path + ".name").appendText(name);
		}
		writeEnd(e, clientTag, path, endOf(element, true), idResolver);
		writeEnd(e, supplierTag, path, endOf(element, false), idResolver);
		return e;
	}

	private static void writeEnd(XmlElement e, String endTag, String path, ModelElement2 end, IdResolver idResolver) {
		// A missing end writes no end tag at all.
		if (end != null) {
			e.addChild(endTag).addChild(path).setAttribute("xmi.idref", idResolver.getId(end));
		}
	}

	/** The element at the from (client) or to (supplier) end of the relationship, or null. */
	private static ModelElement2 endOf(ModelElement2 element, boolean from) {
		if (element instanceof Relationship) {
			// an end of its own, or the element itself (as the connector tools join them)
			return from ? ((Relationship) element).getFromModelElement() : ((Relationship) element).getToModelElement();
		}
		// Other elements fall back to the raw from and to properties, which may still hold an end
		// object.
		return element.getModelPropertyAsMetaModelElement(from ? Relationship.FROM_PROPERTY : Relationship.TO_PROPERTY);
	}
}
