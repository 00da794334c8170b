/*
 * Replaces whatever the controller's content pane holds with one fixed layout, using the panes
 * read from the controller at the moment run is called. The available tree panes go into tabs, and
 * the tabs are split vertically with the property pane. That split sits left of the project
 * factory's desktop, and the status bar, if there is one, goes along the bottom.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/**
 * Lays out the workspace's main window: the tree views in tabs above the property pane on the
 * left, the diagram desktop in the middle and the status bar at the bottom. Does nothing while
 * the workspace has no frame.
 */
class MainWindowBuilder implements Runnable {
	private final WorkspaceController controller;

	MainWindowBuilder(WorkspaceController controller) {
		this.controller = controller;
	}

	public void run() {
		Container content = controller.contentPane;
		if (content == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		JTabbedPane trees = new JTabbedPane();
		addTab(trees, messages.getString("Diagram Navigator"), controller.getDiagramNavigator());
		addTab(trees, messages.getString("Model Explorer"), controller.getModelExplorer());
		addTab(trees, messages.getString("Class Repository"), controller.getClassRepository());
		addTab(trees, messages.getString("Logical View"), controller.getLogicalView());
		addTab(trees, messages.getString("ORM Pane"), controller.getOrmPane());
		JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, trees, controller.propertyPane);
		// The trees get 60 percent of any change in height: growing the split by 100 pixels gives
		// 60 to the tabs and 40 to the property pane.
		left.setResizeWeight(0.6);
		Component desktop = controller.getProjectFactory().getDesktopPane();
		JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, desktop);
		// The left side gets 20 percent of any extra width: 100 more pixels gives 20 to the trees
		// and 80 to the desktop.
		main.setResizeWeight(0.2);
		// Clearing first means a second run replaces the old layout instead of adding another
		// split pane beside it.
		content.removeAll();
		content.setLayout(new BorderLayout());
		content.add(main, BorderLayout.CENTER);
		if (controller.statusBar != null) {
			content.add(controller.statusBar, BorderLayout.SOUTH);
		}
		// Components added to a container that may already be showing must be validated before
		// they are laid out.
		content.validate();
	}

	private static void addTab(JTabbedPane tabs, String title, Component pane) {
		// A missing pane is skipped, so the other tabs keep their relative order and no empty tab
		// appears.
		if (pane != null) {
			tabs.addTab(title, pane);
		}
	}
}
