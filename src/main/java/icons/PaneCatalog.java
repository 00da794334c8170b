/*
 * Builds the main window's panes once from a fixed table, using either the workspace's own view or
 * a placeholder panel for each, and records each pane's docking side and position. The main window
 * later stores here the dockable frame it made for each pane and reads panes, slots and frames
 * back by id. The full-screen panes are made lazily on first request and reuse the workspace
 * component or a pane's component. setWorkspace and initialize therefore have to run before them.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.jidesoft.docking.DockableFrame;

/**
 * The panes of the main window, their first places and, once the main window made them, their
 * dockable frames; and the component that fills the middle of the window. The panes on the left
 * share two groups (the navigators above, property and description below), the stencil is on the
 * right and the message pane at the bottom.
 */
public class PaneCatalog {
	/** Pane id, frame name, icon, side (DockContext.DOCK_SIDE_*), index on the side. */
	private static final Object[][] PANES = {
		{"DiagramTreeView", "Diagram Navigator", "icons/VPUML/toolbar/DiagramNavigator.png", 8, 0},
		{"ModelTreeView", "Model Explorer", "icons/VPUML/toolbar/ModelTreePane.png", 8, 0},
		{"ClassRepository", "Class Repository", "icons/VPUML/toolbar/ClassBrowser.png", 8, 0},
		{"LogicalView", "Logical View", "icons/VPUML/toolbar/LogicalView.png", 8, 0},
		{"ORM", "ORM", "icons/VPUML/toolbar/ORM/ORM.png", 8, 0},
		{"TeamworkFiles", "Teamwork Files", "icons/VPUML/toolbar/TeamworkFile.png", 8, 0},
		{"Property", "Property", "icons/toolbar/Property.png", 8, 1},
		{"Documentation", "Description", "icons/toolbar/Documentation.png", 8, 1},
		{"Preview", "Diagram Overview", "icons/toolbar/DiagramOverview.png", 8, 1},
		{"StencilPane", "Stencil", "icons/VPUML/toolbar/Stencil.png", 4, 0},
		{"MessagePane", "Message", "icons/VPUML/toolbar/MessagePane.png", 2, 0},
	};

	/**
	 * Keyed by pane id in table order, so getPanes returns the panes in that order.
	 */
	private final Map<String, DockablePane> panes = new LinkedHashMap<String, DockablePane>();
	/**
	 * Filled alongside panes, one slot per pane id.
	 */
	private final Map<String, PaneSlot> slots = new LinkedHashMap<String, PaneSlot>();
	/**
	 * Empty until the main window calls setFrame for each pane.
	 */
	private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
	private JComponent workspaceComponent;
	private FullScreenPane diagramPane;
	private FullScreenPane defaultPane;
	private FullScreenPane alternatePane;
	private FullScreenPane browserPane;
	/** The workspace whose views the panes show; null while there is none. */
	private WorkspaceController workspace;

	/** The workspace whose views the panes show (set before the panes are made). */
	public void setWorkspace(WorkspaceController workspace) {
		this.workspace = workspace;
	}

	/** The workspace whose views the panes show; null while there is none. */
	public WorkspaceController getWorkspace() {
		return workspace;
	}

	/** Makes the panes; later calls keep the panes made first. */
	public void initialize() {
		// This guard makes initialize run only once; a workspace set after the first call does not
		// change the panes already made.
		if (!panes.isEmpty()) {
			return;
		}
		for (Object[] p : PANES) {
			String id = (String) p[0];
			String frameName = (String) p[1];
			// The message pane always comes from MessagePane's shared instance; every other pane
			// asks the workspace, which gives null while none is set.
			JComponent component = "MessagePane".equals(id) ? MessagePane.getInstance() : getView(id);
			// A null view falls back to a placeholder, so every table row gets a pane.
			if (component == null) {
				component = createPaneComponent(frameName);
			}
			panes.put(id, new DockablePane(id, frameName, (String) p[2], component, component));
			slots.put(id, new PaneSlot((Integer) p[3], (Integer) p[4]));
		}
		JPanel workspace = new JPanel(new BorderLayout());
		workspace.setBackground(Color.WHITE);
		workspaceComponent = workspace;
	}

	/** The workspace's view that the pane shows, or null where there is none. */
	private JComponent getView(String paneId) {
		// Without a workspace every pane gets a placeholder.
		if (workspace == null) {
			return null;
		}
		switch (paneId) {
		case "DiagramTreeView":
			return workspace.getDiagramNavigator();
		case "ModelTreeView":
			return workspace.getModelExplorer();
		case "ClassRepository":
			return workspace.getClassRepository();
		case "LogicalView":
			return workspace.getLogicalView();
		case "ORM":
			return workspace.getOrmPane();
		case "Property":
			// Property is read as a field, unlike the other views.
			return workspace.propertyPane;
		case "Documentation":
			return workspace.getDocumentationPane();
		case "Preview":
			return workspace.getOverviewComponent();
		case "StencilPane":
			return workspace.getStencilPane();
		// TeamworkFiles has no case, so it always gets a placeholder; MessagePane never reaches
		// this method.
		default:
			return null;
		}
	}

	/**
	 * A plain panel under the pane's title, where the pane's own view is not built yet (the
	 * message pane shows the program's MessagePane).
	 */
	private static JComponent createPaneComponent(String frameName) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setName(frameName);
		panel.setFocusable(true);
		// The label text is looked up through Messages with the frame name as key and shown greyed
		// out.
		JLabel label = new JLabel(Messages.getInstance().getString(frameName), SwingConstants.CENTER);
		label.setEnabled(false);
		panel.add(label, BorderLayout.CENTER);
		return panel;
	}

	public DockablePane[] getPanes() {
		return panes.values().toArray(new DockablePane[panes.size()]);
	}

	/** The pane with the id, or null. */
	public DockablePane getPane(String paneId) {
		return panes.get(paneId);
	}

	public PaneSlot getSlot(String paneId) {
		return slots.get(paneId);
	}

	/** The frame the main window made for the pane, or null before it did. */
	public DockableFrame getFrame(String paneId) {
		return frames.get(paneId);
	}

	public void setFrame(String paneId, DockableFrame frame) {
		frames.put(paneId, frame);
	}

	/** The component in the middle of the main window, where diagrams open. */
	public JComponent getWorkspaceComponent() {
		return workspaceComponent;
	}

	/** Same as getWorkspaceComponent. */
	public JComponent getWorkspacePanel() {
		return workspaceComponent;
	}

	/** The full-screen pane showing the workspace with the diagram (mode 1). */
	public FullScreenPane getDiagramPane(Diagram2 diagram) {
		// Made once; later calls reuse the same pane and only change the diagram passed to show.
		// It wraps the component made by initialize.
		if (diagramPane == null) {
			diagramPane = new FullScreenPane(new ViewType("Diagram"), workspaceComponent);
		}
		return diagramPane.show(diagram);
	}

	/** The full-screen pane showing the workspace alone (mode 2). */
	public FullScreenPane getDefaultPane() {
		if (defaultPane == null) {
			defaultPane = new FullScreenPane(new ViewType("Workspace"), workspaceComponent);
		}
		return defaultPane.show(null);
	}

	/** The full-screen pane showing the model explorer (mode 3). */
	public FullScreenPane getAlternatePane() {
		if (alternatePane == null) {
			// getPane gives null before initialize, so this needs initialize to have run.
			alternatePane = new FullScreenPane(new ViewType("ModelTreeView"), getPane("ModelTreeView").getComponent());
		}
		return alternatePane.show(null);
	}

	/** The full-screen pane showing the project browser, the diagram navigator (mode 4). */
	public FullScreenPane getBrowserPane() {
		if (browserPane == null) {
			// Like the alternate pane, this needs initialize to have run so the navigator pane
			// exists.
			browserPane = new FullScreenPane(ViewType.ProjectBrowser, getPane("DiagramTreeView").getComponent());
		}
		return browserPane.show(null);
	}
}
