/*
 * Base of the import builders. Each one holds the XML element it reads and the model element that
 * will own its result, both fixed at construction. Subclasses must implement load and may override
 * link, whose default does nothing.
 */
package icons;

/**
 * Builds one model element from an element of an imported XML file. {@link #load} runs for every
 * builder first; {@link #link} runs after all elements exist, so references between them can be
 * resolved.
 */
public abstract class Builder {

	private final XmlElement xml;
	private final ModelElement2 parent;

	protected Builder(XmlElement xml, ModelElement2 parent) {
		this.xml = xml;
		this.parent = parent;
	}

	public XmlElement getXml() {
		return xml;
	}

	public ModelElement2 getParent() {
		return parent;
	}

	/** Creates the element in the context and reads its own values. */
	public abstract void load(ModelLoadContext context);

	/** Resolves references to other loaded elements; a plain element refers to none. */
	public void link(ModelLoadContext context) {
	}
}
