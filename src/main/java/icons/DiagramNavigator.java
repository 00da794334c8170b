/*
 * Shows a project's diagrams as a tree grouped by diagram type, and keeps it current by rebuilding
 * the whole tree on every project or diagram-list event. refresh is the one rebuild path: it
 * remembers the selection, clears the root and the node map, regroups the diagrams, reloads the
 * model and then reselects. setProject moves both listeners from the old project to the new one,
 * and setListenersEnabled pauses rebuilding and catches up once when enabled again. The selection
 * goes out to the PaneContext only when exactly one diagram is picked; a double click opens a
 * diagram through the app context.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The pane that lists the project's diagrams as a tree: a folder per diagram type, a leaf per
 * diagram. Double-clicking a diagram opens it. It follows the project's changes while its
 * listeners are enabled, and shows the diagrams of the workspace's selection.
 */
public class DiagramNavigator extends JPanel {
	protected final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	private final DefaultTreeModel model = new DefaultTreeModel(root);
	private final JTree tree = new JTree(model);
	/**
	 * Maps each listed diagram to its leaf and is rebuilt by every refresh; setSelectedElements
	 * finds nodes here, so a diagram that was not in the last rebuild cannot be selected.
	 */
	private final Map<DiagramElement3, DefaultMutableTreeNode> nodes = new LinkedHashMap<DiagramElement3, DefaultMutableTreeNode>();
	private final ProjectListener projectListener = new ProjectListener() {
		@Override
		public void onProjectStateChanged(Project changed) {
			refresh();
		}
	};
	/** Hears diagrams added to and removed from the project. */
	private final ListDataListener diagramsListener = new ListDataListener() {
		public void intervalAdded(ListDataEvent e) {
			refresh();
		}

		public void intervalRemoved(ListDataEvent e) {
			refresh();
		}

		public void contentsChanged(ListDataEvent e) {
			refresh();
		}
	};
	private Project project;
	private PaneContext context;
	/**
	 * Starts true; while it is false, refresh returns at once and the tree can fall behind the
	 * project.
	 */
	private boolean listenersEnabled = true;
	/** True while the pane selects diagrams itself (not the user): the workspace is not told. */
	private boolean selecting;

	public DiagramNavigator() {
		super(new BorderLayout());
		tree.setRootVisible(true);
		add(new JScrollPane(tree), BorderLayout.CENTER);
		// the one diagram the user selects shows in the workspace's Property and Description panes
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				List<DiagramElement3> selected = getSelectedDiagrams();
				// Skipped while selecting is set, so a reselection done by refresh or
				// setSelectedElements is not sent back to the workspace; a selection of zero or
				// several diagrams is not passed on either.
				if (!selecting && context != null && selected.size() == 1) {
					context.selectDiagram(selected.get(0));
				}
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && context != null) {
					TreePath path = tree.getPathForLocation(e.getX(), e.getY());
					// A click outside any row gives a null path; folder and root rows hold labels
					// rather than diagrams, so only leaves open.
					Object node = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
					if (node instanceof DiagramElement3) {
						context.getAppContext().loadDiagram((DiagramElement3) node);
					}
				}
			}
		});
		// getProject is passed as a method reference instead of its present value, so each call to
		// it returns whatever project is set at that time.
		tree.addMouseListener(new TreeMenuListener(tree, this::getProject));
	}

	public Project getProject() {
		return project;
	}

	/** Shows the diagrams of the project (none for null) and follows its changes and its list of diagrams. */
	public void setProject(Project project) {
		// The old project's listeners are removed first; otherwise events from a project that is
		// no longer shown would still rebuild the tree.
		if (this.project != null) {
			this.project.removeProjectListener(projectListener);
			if (this.project.getDiagramProject() != null) {
				this.project.getDiagramProject().removeModelListener(diagramsListener);
			}
		}
		this.project = project;
		if (project != null) {
			project.addProjectListener(projectListener);
			if (project.getDiagramProject() != null) {
				project.getDiagramProject().addModelListener(diagramsListener);
			}
		}
		refresh();
	}

	/** The context that diagrams are opened in. */
	public void setContext(PaneContext context) {
		this.context = context;
	}

	/** While disabled, the pane ignores the project's changes; enabling it catches up. */
	public void setListenersEnabled(boolean enabled) {
		// Only a change from false to true triggers a rebuild; enabling twice, or disabling,
		// rebuilds nothing.
		boolean catchUp = enabled && !listenersEnabled;
		listenersEnabled = enabled;
		if (catchUp) {
			refresh();
		}
	}

	/** Builds the tree again from the project's diagrams, keeping the selected diagrams selected. */
	public void refresh() {
		if (!listenersEnabled) {
			return;
		}
		// Read before the nodes are cleared, because the selection paths point at nodes that are
		// about to be dropped.
		List<DiagramElement3> selected = getSelectedDiagrams();
		root.removeAllChildren();
		nodes.clear();
		root.setUserObject(project == null ? "" : project.getName());
		if (project != null && project.getDiagramProject() != null) {
			// A new map for each rebuild, so folders exist only for types that have diagrams now,
			// and they appear in the order of each type's first diagram.
			Map<Object, DefaultMutableTreeNode> folders = new LinkedHashMap<Object, DefaultMutableTreeNode>();
			for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
				DefaultMutableTreeNode node = new DiagramNode(diagram);
				folderOf(diagram, folders).add(node);
				nodes.put(diagram, node);
			}
		}
		model.reload();
		// The old diagram objects are looked up in the rebuilt nodes map, so diagrams that are
		// still present stay selected and removed ones drop out.
		setSelectedElements(selected.toArray(new DiagramElement3[selected.size()]));
	}

	/** The node a diagram is listed under: the folder of its type, showing the type's display name. */
	protected DefaultMutableTreeNode folderOf(DiagramElement3 diagram, Map<Object, DefaultMutableTreeNode> folders) {
		// Grouped by the raw type key but labelled with the translated display name, so two keys
		// with the same name still get separate folders.
		return folder(folders, diagram.getDiagramType(), Messages.getInstance().translate(DiagramNames2.getInstance().getDisplayName(diagram.getDiagramType())));
	}

	/** The folder of a group under the root, showing the label; made on first use. */
	protected final DefaultMutableTreeNode folder(Map<Object, DefaultMutableTreeNode> folders, Object group, Object label) {
		DefaultMutableTreeNode folder = folders.get(group);
		if (folder == null) {
			folder = new DefaultMutableTreeNode(label);
			folders.put(group, folder);
			root.add(folder);
		}
		return folder;
	}

	private List<DiagramElement3> getSelectedDiagrams() {
		List<DiagramElement3> result = new ArrayList<DiagramElement3>();
		TreePath[] paths = tree.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
				if (node instanceof DiagramElement3) {
					result.add((DiagramElement3) node);
				}
			}
		}
		return result;
	}

	/** Selects the diagrams (none for null) and scrolls the first into view. */
	public void setSelectedElements(DiagramElement3[] diagrams) {
		List<TreePath> paths = new ArrayList<TreePath>();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams) {
				DefaultMutableTreeNode node = nodes.get(diagram);
				if (node != null) {
					paths.add(new TreePath(node.getPath()));
				}
			}
		}
		// Set around the change so the selection listener knows the change came from here; the
		// finally block clears it even if the tree throws.
		selecting = true;
		try {
			tree.setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
		}
		finally {
			selecting = false;
		}
		if (!paths.isEmpty()) {
			tree.scrollPathToVisible(paths.get(0));
		}
	}

	/** Selects the diagrams that the views are on. */
	public void setSelectedViews(ComponentState[] views) {
		List<DiagramElement3> diagrams = new ArrayList<DiagramElement3>();
		if (views != null) {
			for (ComponentState view : views) {
				// Null views and views without a diagram are skipped, and contains keeps each
				// diagram only once when several views share it.
				if (view != null && view.getDiagram() != null && !diagrams.contains(view.getDiagram())) {
					diagrams.add(view.getDiagram());
				}
			}
		}
		setSelectedElements(diagrams.toArray(new DiagramElement3[diagrams.size()]));
	}

	public void setSelectedView(ComponentState view) {
		setSelectedViews(view == null ? null : new ComponentState[] { view });
	}

	/** A diagram's node, shown by the diagram's name. */
	private static final class DiagramNode extends DefaultMutableTreeNode {
		DiagramNode(DiagramElement3 diagram) {
			super(diagram, false);
		}

		@Override
		public String toString() {
			// The tree shows a node's toString, so the leaf reads as the diagram's name.
			return ((DiagramElement3) getUserObject()).getName();
		}
	}
}
