/*
 * Owns one XmlExportSettings for the life of the context and filters diagram elements. XmlWriter
 * asks accept about the document's diagram, and writes every diagram when it has no context.
 */
package icons;

/**
 * The context of writing diagrams and their model elements to an XML document; it decides which
 * diagram elements are written.
 */
public class XmlExportContext {

	private final XmlExportSettings settings = new XmlExportSettings();

	public XmlExportContext() {
	}

	/** The settings the export is written with. */
	public XmlExportSettings getSettings() {
		return settings;
	}

	/**
	 * Whether the diagram element is written to the XML document: by default the elements that
	 * show a model element. Subclasses may accept others.
	 */
	public boolean accept(DiagramElement3 element) {
		return element.getModelElement() != null;
	}
}
