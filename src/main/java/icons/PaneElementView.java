/*
 * Pairs a diagram with the frame that shows it; both are fixed at construction and only read back.
 */
package icons;

/**
 * The view of a diagram in the desktop frame (pane) that shows it.
 */
public class PaneElementView implements ElementView {

	private final DiagramElement3 diagram;

	private final ProjectFrame pane;

	public PaneElementView(DiagramElement3 diagram, ProjectFrame pane) {
		this.diagram = diagram;
		this.pane = pane;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	public ProjectFrame getPane() {
		return pane;
	}
}
