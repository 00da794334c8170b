/*
 * Pairs a connector path with its diagram for style changes; ConnectorStyleChange reads both
 * through the getters, and neither can be replaced after construction.
 */
package icons;

/**
 * Edits the style of one connector of a diagram: the connector and the diagram it is drawn on.
 */
class ConnectorEditor {
	private final ConnectorPath connector;
	private final DiagramElement3 diagram;

	ConnectorEditor(ConnectorPath connector, DiagramElement3 diagram) {
		this.connector = connector;
		this.diagram = diagram;
	}

	ConnectorPath getConnector() {
		return connector;
	}

	DiagramElement3 getDiagram() {
		return diagram;
	}
}
