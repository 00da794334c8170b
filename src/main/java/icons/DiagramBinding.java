/*
 * Pairs a diagram with a panel id, both fixed by the constructor and taken as given, null
 * included.
 */
package icons;

/** Ties a docked panel to the diagram it stands for. */
public class DiagramBinding {
	private final Diagram diagram;
	private final String panelId;

	public DiagramBinding(Diagram diagram, String panelId) {
		this.diagram = diagram;
		this.panelId = panelId;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public String getPanelId() {
		return panelId;
	}
}
