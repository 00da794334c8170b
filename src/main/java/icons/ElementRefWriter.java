/*
 * Writes one element reference as a child XML node; the link end is fixed when the writer is made.
 */
package icons;

/**
 * Writes a reference to a model element into a saved XML node: a child node named by the
 * element's model type with its "Id" and "Name" attributes, and the end of the link it stands
 * for (e.g. "Target" or "Source") in the "End" attribute.
 */
public class ElementRefWriter {

	private final String end;

	public ElementRefWriter(String end) {
		this.end = end;
	}

	/** Writes the reference under the parent node (the context is that of the save in progress). */
	public XmlElement write(ModelElement2 element, XmlElement parent, SaveContext context) {
		XmlElement child = parent.addChild(element.getModelType());
		child.setAttribute("Id", element.getId());
		// The Name attribute is left out for an unnamed element, while Id and End are always
		// written.
		if (element.getName() != null) {
			child.setAttribute("Name", element.getName());
		}
		child.setAttribute("End", end);
		return child;
	}
}
