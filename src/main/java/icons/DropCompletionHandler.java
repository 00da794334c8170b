/*
 * Selects the dropped views on the event's target diagram, then activates and repaints every
 * editor that shows that diagram.
 */
package icons;

/**
 * Finishes a drop of model elements: the views the drop made or found are selected on the target
 * diagram, and the diagram's editor, when open, is made the active one.
 */
public class DropCompletionHandler {
	private final AppContext4 owner;
	private final ElementDropEvent event;

	public DropCompletionHandler(AppContext4 owner, ElementDropEvent event) {
		this.owner = owner;
		this.event = event;
	}

	public void dropCompleted(ComponentState[] views) {
		DiagramElement3 diagram = event.getTargetDiagram();
		diagram.getSelection().select(views);
		DiagramManager manager = owner.getDiagramManager();
		// Each editor showing the diagram is activated in turn, so when several match, the last
		// one found ends up active.
		for (DiagramEditor editor : manager.getEditors()) {
			if (editor.getDiagram() == diagram) {
				manager.setActiveEditor(editor);
				editor.getComponent().repaint();
			}
		}
	}
}
