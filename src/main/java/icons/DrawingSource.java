/*
 * Bundles the project, the menu listener and the selection handler given at construction and hands
 * them out unchanged. Only code in this package can build one or reach the selection handler.
 */
package icons;

import java.awt.event.ActionListener;

/**
 * What the workspace's drawing service works with: the project, the listener of its menu items
 * and the layout commands on the views selected in the diagram being edited.
 */
public class DrawingSource {
	private final Project project;
	private final ActionListener menuListener;
	private final SelectionHandler selectionHandler;

	DrawingSource(Project project, ActionListener menuListener, SelectionHandler selectionHandler) {
		this.project = project;
		this.menuListener = menuListener;
		this.selectionHandler = selectionHandler;
	}

	public Project getProject() {
		return project;
	}

	public ActionListener getMenuListener() {
		return menuListener;
	}

	SelectionHandler getSelectionHandler() {
		return selectionHandler;
	}
}
