/*
 * Template for writers of the nodes of an XML schema model. The ElementWriter attribute hook runs
 * writeNamespace and then writeValueAttribute, which by default ends in the empty drawNothing, so
 * a subclass overrides whichever step it needs.
 */
package icons;

/**
 * Writes the XML attributes of a node of an XML schema model. The attribute hook is known under
 * several names: {@link #writeAttributes} calls {@link #writeNamespace}, then
 * {@link #writeValueAttribute}, whose default calls {@link #drawNothing}; a handler overrides
 * the one that fits.
 */
public abstract class XmlAttributeHandler extends ElementWriter {

	@Override
	protected void writeAttributes(ModelElement2 element, XmlElement xmlElement, XmlContext ctx) {
		// The namespace step runs first; the node it may return is not used here.
		writeNamespace(element, xmlElement, ctx);
		writeValueAttribute(element, xmlElement, ctx);
	}

	/** Declares the node's namespace; returns a node written for it, or null. By default none. */
	public XmlElement writeNamespace(ModelElement2 model, XmlElement xml, XmlContext context) {
		return null;
	}

	/** Writes the node's value; by default continues with {@link #drawNothing}. */
	protected void writeValueAttribute(ModelElement2 model, XmlElement xml, XmlContext context) {
		drawNothing(model, xml, context);
	}

	/** The end of the chain: writes nothing. */
	protected void drawNothing(ModelElement2 element, XmlElement xmlParent, XmlContext context) {
	}
}
