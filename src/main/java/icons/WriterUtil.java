/*
 * Writes the attributes shared by exported elements: name, visibility and documentation, plus the
 * abstract, leaf and root flags. A property is written only when the element defines it, and empty
 * strings are skipped.
 */
package icons;

/**
 * Writes the properties that every element of an XMI export has.
 */
public final class WriterUtil {
	private WriterUtil() {
	}

	/**
	 * Writes the name, visibility and documentation of the element: the name and visibility as
	 * attributes, the documentation as a tagged value in the extension.
	 */
	public static void writeCommonProperties(ModelElement2 element, XmlElement xml) {
		String name = element.getName();
		// A null name leaves the attribute out.
		if (name != null) {
			xml.setAttribute("name", name);
		}
		// Looking the property up by name first checks that it exists before it is read as a
		// string; an empty visibility writes nothing.
		if (element.getModelPropertyByName("visibility") != null) {
			String visibility = element.getModelPropertyAsString("visibility");
			if (visibility != null && visibility.length() > 0) {
				xml.setAttribute("visibility", visibility);
			}
		}
		if (element.getModelPropertyByName("documentation") != null) {
			String documentation = element.getModelPropertyAsString("documentation");
			if (documentation != null && documentation.length() > 0) {
				XmlElement tag = XmlHelper.getExtension(xml).addElement("documentation");
				tag.setAttribute("xmi.value", documentation);
			}
		}
	}

	/**
	 * Writes the flags that only some element kinds have (abstract, leaf, root), each when the
	 * element has the property.
	 */
	public static void writeSpecificProperties(ModelElement2 element, XmlElement xml) {
		String[] flags = { "abstract", "leaf", "root" };
		for (String flag : flags) {
			if (element.getModelPropertyByName(flag) != null) {
				// For example, the flag leaf becomes the attribute isLeaf, with the value true or
				// false.
				xml.setAttribute("is" + Character.toUpperCase(flag.charAt(0)) + flag.substring(1),
						String.valueOf(element.getModelPropertyAsBoolean(flag)));
			}
		}
	}
}
