/*
 * Turns every event from the current view's diagram into a request that the window manager update
 * later, and passes no event data along.
 */
package icons;

/**
 * Listens to the diagram of the current view for the window manager: any diagram event brings the
 * manager's published selection up to date.
 */
class WindowSelectionHandler implements DiagramListener {
	private final DiagramWindowManager manager;

	WindowSelectionHandler(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void onDiagram(DiagramContext context) {
		manager.scheduleUpdate();
	}
}
