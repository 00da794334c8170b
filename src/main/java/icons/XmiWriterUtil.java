/*
 * Static helpers that the XMI element writers call for every element. writeCommonInfo puts the
 * name on the node and the documentation into its details, and writeExtendedInfo lists stereotype
 * names in the details. writeReferences writes a collection property in one of two forms: as
 * nested elements, through an ElementWriterSupport such as XmiElementWriter.writeChild, or as
 * xmi.idref links whose ids come from the IdResolver.
 */
package icons;

import java.util.Iterator;

/**
 * Writes what every element of the database model export has: its name and documentation, its
 * stereotypes, and references to other elements.
 */
public final class XmiWriterUtil {
	private XmiWriterUtil() {
	}

	/** Writes the name as an attribute and the documentation into the details. */
	public static void writeCommonInfo(ModelElement2 element, XmlElement e) {
		String name = element.getName();
		if (name != null) {
			e.setAttribute("name", name);
		}
		// The property is looked up before it is read as a string, and empty documentation writes
		// no node.
		if (element.getModelPropertyByName("documentation") != null) {
			String documentation = element.getModelPropertyAsString("documentation");
			if (documentation != null && documentation.length() > 0) {
				XmiElementUtil.getDetails(e).addChild("documentation").setText(documentation);
			}
		}
	}

	/** Writes the names of the element's stereotypes into the details. */
	public static void writeExtendedInfo(ModelElement2 element, XmlElement e) {
		ElementCollection stereotypes = element.getModelPropertyAsMetaModelElementCollection("stereotypes");
		if (stereotypes != null && stereotypes.metaModelElementCount() > 0) {
			XmlElement list = XmiElementUtil.getDetails(e).addChild("stereotypes");
			for (Iterator it = stereotypes.metaModelElementIterator(); it.hasNext();) {
				ModelElement2 stereotype = (ModelElement2) it.next();
				list.addChild("stereotype").setAttribute("name", stereotype.getName());
			}
		}
	}

	/**
	 * Writes the elements of a collection property under a node of the tag name, one child each
	 * (named after the tag without its final "s"): an element the writer owns is written in full
	 * through the support, another one as an xmi.idref. An empty collection writes nothing.
	 */
	public static void writeReferences(ModelElement2 element, String propertyName, XmlElement e, String tagName,
			IdResolver idResolver, ElementWriterSupport support) {
		ElementCollection values = element.getModelPropertyAsMetaModelElementCollection(propertyName);
		if (values == null || values.metaModelElementCount() == 0) {
			return;
		}
		XmlElement list = e.addChild(tagName);
		// Only a final "s" is dropped: "columns" gives "column", while "data" stays "data".
		String itemName = tagName.endsWith("s") ? tagName.substring(0, tagName.length() - 1) : tagName;
		for (Iterator it = values.metaModelElementIterator(); it.hasNext();) {
			ModelElement2 value = (ModelElement2) it.next();
			// Only values whose parent is this very element are nested in full; values owned by
			// another element are only referenced by id, and a null support makes every value a
			// reference.
			if (value.getParent() == element && support != null) {
				support.writeChild(value, list, idResolver);
			} else {
				list.addChild(itemName).setAttribute("xmi.idref", idResolver.getId(value));
			}
		}
	}
}
