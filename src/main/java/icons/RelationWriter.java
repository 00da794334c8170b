/*
 * One writer instance serves one relationship kind, set up by its three names: writeElement adds a
 * child element, gives it an id from the context, copies the common properties, and then fills the
 * two end attributes.
 */
package icons;

/**
 * Writes a directed relationship as an XMI element of the given name whose two attributes refer
 * to the xmi.ids of its ends: the first to the element at its "from" end, the second to the one
 * at its "to" end (a generalization's parent and child, an include's base and addition).
 */
public class RelationWriter extends ElementWriter {

	private final String elementName;
	private final String fromAttribute;
	private final String toAttribute;

	protected RelationWriter(String elementName, String fromAttribute, String toAttribute) {
		this.elementName = elementName;
		this.fromAttribute = fromAttribute;
		this.toAttribute = toAttribute;
	}

	@Override
	protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
		XmlElement element = parentElement.addElement(elementName);
		element.setAttribute("xmi.id", context.getXmiId(modelElement));
		WriterUtil.writeCommonProperties(modelElement, element);
		// Reads the raw from and to properties, which may hold an end object rather than an
		// element, and writes whatever id the context gives for that object.
		ModelElement2 from = modelElement.getModelPropertyAsMetaModelElement("from");
		ModelElement2 to = modelElement.getModelPropertyAsMetaModelElement("to");
		// A missing side leaves its attribute out instead of writing an empty reference.
		if (from != null) {
			element.setAttribute(fromAttribute, context.getXmiId(from));
		}
		if (to != null) {
			element.setAttribute(toAttribute, context.getXmiId(to));
		}
		return element;
	}
}
