/*
 * Listens for popup-trigger mouse events on a tree, selects the row nearest the pointer, and picks
 * a context menu by the kind of object that row holds. Each menu gets a new ProjectBrowserNotifier
 * as its listener.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Supplier;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Opens the context menu of the row under a right click in a pane's tree (Diagram Navigator,
 * Model Explorer), as ModelTreeList does for its rows: the project's menu on the root
 * (ModelActions), the diagram's on a diagram (DiagramContextMenu), the element's on a model
 * element (ElementPopupMenu). Rows of other kinds (folders) have no menu.
 */
class TreeMenuListener extends MouseAdapter {
	private final JTree tree;
	/** The project the tree's root stands for. */
	private final Supplier<Project> project;

	TreeMenuListener(JTree tree, Supplier<Project> project) {
		this.tree = tree;
		this.project = project;
	}

	/**
	 * The popup trigger is checked on both press and release because platforms differ on which
	 * event carries it.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) {
			showPopup(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			showPopup(e);
		}
	}

	/**
	 * The row under the pointer (the nearest row) becomes the selection unless it is selected
	 * already, so the menu acts on the row clicked.
	 */
	private void showPopup(MouseEvent e) {
		TreePath path = tree.getClosestPathForLocation(e.getX(), e.getY());
		// Null comes only from a tree showing no rows, because the closest row is taken even for a
		// click below the last one.
		if (path == null) {
			return;
		}
		if (!tree.isPathSelected(path)) {
			tree.setSelectionPath(path);
		}
		Object node = path.getLastPathComponent();
		// Rows built on DefaultMutableTreeNode carry their object as the user object; other tree
		// models give the node itself.
		Object element = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : node;
		MenuListener2 listener = new ProjectBrowserNotifier(tree);
		// DiagramElement3 is tested before DiagramElement, so a diagram gets the diagram menu even
		// if it is also a DiagramElement.
		if (element instanceof DiagramElement3) {
			DiagramContextMenu.show2((DiagramElement3) element, e, listener);
		} else if (element instanceof DiagramElement) {
			ElementPopupMenu.showPopup((DiagramElement) element, e, listener);
		} else if (element instanceof Project) {
			ModelActions.show3((Project) element, e, listener);
		} else if (path.getPathCount() == 1) {
			ModelActions.show3(project.get(), e, listener);
		}
	}
}
