package icons;

/**
 * Finds, during a model import, the diagram element a link node of the imported XML names.
 */
public interface DiagramLocator {

	/** The element the link names, or null when none is found. */
	ModelElement2 findDiagram(XmlElement link, ImportContext context);
}
