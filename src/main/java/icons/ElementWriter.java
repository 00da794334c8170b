/*
 * Writes model elements into an XMI tree, with one subclass per kind of element. write first runs
 * prepare, which records the element as current and marks it written in the WriterContext;
 * writeElement then adds the node, its xmi.id and its attributes. Subclasses change the output by
 * overriding these hooks. writeChild passes a contained element to the writer the context returns
 * for its model type, or writes a generic "UML:"-prefixed node when there is none. The current
 * element is per-writer state, so writeDiagramInfo and getCurrentElement reflect the last element
 * this writer prepared.
 */
package icons;

/**
 * Writes the model elements of one kind into an XMI document. The export calls
 * {@link #write}; a writer writes the children it contains through {@link #writeChild}, which
 * hands each child to the writer of its type.
 */
public abstract class ElementWriter {

	/** The element being written, as set by {@link #prepare}. */
	private ModelElement2 current;

	/**
	 * Writes the element under the parent and returns the node written. By default the node is
	 * named after the model type, carries the element's xmi.id and gets its attributes from
	 * {@link #writeAttributes}.
	 */
	protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
		XmlElement element = parentElement.addElement(modelElement.getModelType());
		element.setAttribute("xmi.id", context.getXmiId(modelElement));
		writeAttributes(modelElement, element, context);
		return element;
	}

	/** Writes the element's attributes; by default its common properties. */
	protected void writeAttributes(ModelElement2 element, XmlElement xmlElement, XmlContext ctx) {
		WriterUtil.writeCommonProperties(element, xmlElement);
	}

	/** Called before the element is written: records it as the current one and as written. */
	protected void prepare(ModelElement2 modelElement, WriterContext context) {
		current = modelElement;
		context.markWritten(modelElement);
	}

	/** Prepares and writes the element. */
	public XmlElement write(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
		prepare(modelElement, context);
		return writeElement(modelElement, parentElement, context);
	}

	/** The element being written. */
	protected ModelElement2 getCurrentElement() {
		return current;
	}

	/**
	 * Writes the diagrams of the element being written (its sub-diagrams) as references in the
	 * extension of the node.
	 */
	protected void writeDiagramInfo(XmlElement xmlElement) {
		// Writes nothing when no element has been prepared yet.
		if (current == null) {
			return;
		}
		DiagramElement3[] diagrams = current.toSubDiagramArray();
		if (diagrams == null) {
			return;
		}
		for (DiagramElement3 diagram : diagrams) {
			// Each sub-diagram adds a separate "diagram" child under the node's extension and
			// refers to the diagram by its id.
			XmlHelper.getExtension(xmlElement).addElement("diagram").setAttribute("xmi.idref", diagram.getId());
		}
	}

	/** Writes the value as an attribute; a null value writes nothing. */
	protected void writeAttribute(XmlElement xmlElement, String name, Object value) {
		if (value != null) {
			xmlElement.setAttribute(name, String.valueOf(value));
		}
	}

	/**
	 * Writes the items of a list (an array, a collection or a model element collection, whose
	 * elements are written by name) as one attribute, separated by the separator. An empty list
	 * writes nothing.
	 */
	protected void writeListAttribute(XmlElement xmlElement, String name, Object list, String separator, XmlContext ctx) {
		// For example, a Collection of two model elements named A and B with separator "," gives
		// the attribute value "A,B".
		java.util.List<String> items = new java.util.ArrayList<String>();
		java.util.Iterator it = null;
		if (list instanceof Object[]) {
			it = java.util.Arrays.asList((Object[]) list).iterator();
		} else if (list instanceof ElementCollection) {
			it = ((ElementCollection) list).metaModelElementIterator();
		} else if (list instanceof java.util.Collection) {
			it = ((java.util.Collection) list).iterator();
		} else if (list != null) {
			items.add(String.valueOf(list));
		}
		// it stays null for a null list or a single value, so the loop is skipped in those cases.
		while (it != null && it.hasNext()) {
			Object item = it.next();
			// Model elements contribute their name; any other item contributes its string form.
			items.add(item instanceof ModelElement2 ? ((ModelElement2) item).getName() : String.valueOf(item));
		}
		if (!items.isEmpty()) {
			xmlElement.setAttribute(name, String.join(separator, items));
		}
	}

	/**
	 * Writes a contained element through the writer of its type; an element of a type without
	 * writer is written as a plain "UML:" element with its common properties.
	 */
	public XmlElement writeChild(ModelElement2 child, XmlElement parentElement, WriterContext context) {
		// A model type the context has no writer for falls through to the generic node below.
		ElementWriter writer = context.getWriter(child.getModelType());
		if (writer != null) {
			return writer.write(child, parentElement, context);
		}
		// The element is marked written here because no prepare call runs on this path.
		context.markWritten(child);
		XmlElement element = parentElement.addElement("UML:" + child.getModelType());
		element.setAttribute("xmi.id", context.getXmiId(child));
		WriterUtil.writeCommonProperties(child, element);
		return element;
	}
}
