/*
 * Declares the per-type hooks that the XML writer and reader call for model elements. Subclasses
 * must supply initElement for writing and realizeElement for finishing a read element. The other
 * hooks have pass-through defaults: the name read is the type, an existing child with the same
 * type and name is reused, nothing extra is read, and every made element is kept.
 */
package icons;

/**
 * Handles the elements of one model type while a model is written to or read from XML. The
 * reader asks it, in this order: the model type to create for a child ({@link #resolveName}),
 * the properties of an entry ({@link #loadProperties}), whether a read element is kept
 * ({@link #shouldRealize}), and finally to finish the element ({@link #realizeElement}).
 */
public abstract class ElementHandler {

	/** Called when the element is written, to add what the handler writes besides its properties. */
	public abstract void initElement(ModelElement2 newElement, XmlElement props, SaveContext context);

	/**
	 * Reads what the entry carries besides the element's own properties. The base reads nothing;
	 * handlers of entries that carry more (ids, ranks, diagram ids) override it.
	 */
	public void loadProperties(XmlElement props, LoadContext context, LoadReport report) {
	}

	/** The model type of a child read under the parent; by default the name read. */
	public String resolveName(String name, ModelElement2 parent, ModelProperty propertyAsChild, LoadReport report) {
		// Returning the name unchanged means the XML tag name is taken as the model type unless a
		// handler maps it.
		return name;
	}

	/**
	 * The existing element that a child read under the parent stands for, so that it is updated
	 * instead of made again; null makes a new one. By default the parent's child of the model type
	 * (the metaname when no model type is given) with the same name.
	 */
	public ModelElement2 resolveChild(String modelName, String metaname, String name, XmlElement props,
			ModelElement2 parent, ElementDescriptor ed, ModelProperty propertyAsChild, LoadContext context,
			LoadReport report) {
		// Without a parent there is nothing to search, and a nameless child cannot be matched, so
		// both cases make the reader create a new element.
		if (parent == null || name == null) {
			return null;
		}
		// The model type wins over the metaname; e.g. modelName null with metaname "Class" looks
		// up the parent's child of type Class with the name read.
		return parent.getChildByName(modelName != null ? modelName : metaname, name);
	}

	/** Whether the read element is kept in the model; by default every element that was made. */
	public boolean shouldRealize(XmlElement props, ModelElement2 newElement, LoadContext context, LoadReport report) {
		// A null element means the reader made nothing, so there is nothing to keep.
		return newElement != null;
	}

	/** Finishes a read element that is kept. */
	public abstract void realizeElement(XmlElement props, ModelElement2 newElement, LoadContext context, LoadReport report);
}
