/*
 * Hosts the use case diagram editor through DiagramHostPanel and acts as the StoryCallback the
 * statements pane calls. A model callback selects that element in the diagram, and an event
 * callback highlights the connection. Option changes go straight to the loaded diagram and are
 * dropped while none is loaded.
 */
package icons;

/**
 * The diagram tab of a use case frame: the hosted use case diagram editor, opened and closed with
 * the tab, which also answers the statements pane's requests to show an element or a connection.
 */
public class UseCaseDiagramPane extends DiagramHostPanel implements StoryCallback {

	public UseCaseDiagramPane(Project project) {
		super(project);
	}

	/** The story use case diagram shown, whose display options the frame reads; null before loading. */
	public UseCaseDiagramBase getDiagramOptions() {
		return getDiagram();
	}

	/** Shows or hides the extend conditions and the use case extension points of the diagram. */
	public void setDiagramOptions(boolean showExtendCondition, boolean showExtensionPoint) {
		UseCaseDiagramBase diagram = getDiagram();
		// With no diagram loaded the options are not stored for later, so they must be set again
		// after loading.
		if (diagram != null) {
			diagram.setShowExtendCondition(showExtendCondition);
			diagram.setExtensionPointShown(showExtensionPoint);
		}
	}

	/** Whether the loaded editor holds unsaved edits. */
	public boolean isModified() {
		// editor is the inherited field; before an editor exists the answer is false.
		return editor != null && editor.isModified();
	}

	/** Redraws the elements that changed, with their children. */
	public void refreshDiagram() {
		updateView(true, true);
	}

	public void handleModel(ComponentState source) {
		selectElement(source);
	}

	public void handleEvent(AssociationConnection connection) {
		highlight(connection);
	}
}
