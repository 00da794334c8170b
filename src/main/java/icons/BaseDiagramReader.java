/*
 * Subclasses build the diagram from the XML element and return it from getDiagram. loadConnections
 * then links the diagram and the folder in both directions: it is added to the folder as a
 * sub-diagram, and the folder becomes the diagram's owner.
 */
package icons;

/**
 * Common part of the readers of the diagrams of an imported XML file (see {@link DiagramReader}):
 * the XML element of the diagram and the model element (folder) the diagram is filed under.
 */
public abstract class BaseDiagramReader implements DiagramReader {

	private final XmlElement element;
	private final ModelElement2 folder;

	protected BaseDiagramReader(XmlElement element, ModelElement2 folder) {
		this.element = element;
		this.folder = folder;
	}

	/** The XML element the diagram is read from. */
	public XmlElement getElement() {
		return element;
	}

	/** The model element the diagram is filed under; null for a diagram at the top of the project. */
	public ModelElement2 getFolder() {
		return folder;
	}

	/**
	 * Files the loaded diagram under the reader's folder, once every diagram is loaded;
	 * subclasses call this and then read their connections.
	 */
	public void loadConnections(ReaderContext context) {
		DiagramElement3 diagram = getDiagram();
		// Skips the filing when the diagram is not built yet, there is no folder, or the diagram
		// already names the folder as its owner. A second call therefore files the diagram only
		// once.
		if (diagram != null && folder != null && diagram.getOwnerElement() != folder) {
			// The folder's list is updated before the diagram's owner, so both sides agree when
			// the method returns.
			folder.addSubDiagram(diagram);
			diagram.setOwnerElement(folder);
		}
	}
}
