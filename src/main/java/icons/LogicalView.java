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
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The logical view of a project: its diagrams grouped under the model elements that own them
 * (diagrams without an owner directly under the project). Double-clicking a diagram opens it. It
 * follows the project's changes while its listeners are enabled; enabling them catches up.
 */
public class LogicalView extends JPanel {
	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	private final DefaultTreeModel model = new DefaultTreeModel(root);
	private final JTree tree = new JTree(model);
	private final Map<DiagramElement3, DefaultMutableTreeNode> nodes = new LinkedHashMap<DiagramElement3, DefaultMutableTreeNode>();
	private final ProjectListener projectListener = new ProjectListener() {
		@Override
		public void onProjectStateChanged(Project changed) {
			refresh();
		}
	};
	private Project project;
	private PaneContext context;
	private boolean listenersEnabled = true;
	private boolean stale;

	public LogicalView() {
		super(new BorderLayout());
		add(new JScrollPane(tree), BorderLayout.CENTER);
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && context != null) {
					TreePath path = tree.getPathForLocation(e.getX(), e.getY());
					Object node = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
					if (node instanceof DiagramElement3) {
						context.getAppContext().loadDiagram((DiagramElement3) node);
					}
				}
			}
		});
	}

	public void setProject(Project project) {
		if (this.project != null) {
			this.project.removeProjectListener(projectListener);
		}
		this.project = project;
		if (project != null) {
			project.addProjectListener(projectListener);
		}
		refresh();
	}

	public void setContext(PaneContext context) {
		this.context = context;
	}

	public void setListenersEnabled(boolean enabled) {
		listenersEnabled = enabled;
		if (enabled && stale) {
			refresh();
		}
	}

	/** Builds the tree again, keeping the selected diagrams selected. */
	public void refresh() {
		if (!listenersEnabled) {
			stale = true;
			return;
		}
		stale = false;
		List<DiagramElement3> selected = new ArrayList<DiagramElement3>();
		TreePath[] paths = tree.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
				if (node instanceof DiagramElement3) {
					selected.add((DiagramElement3) node);
				}
			}
		}
		root.removeAllChildren();
		nodes.clear();
		root.setUserObject(project == null ? "" : project.getName());
		if (project != null && project.getDiagramProject() != null) {
			Map<ModelElement2, DefaultMutableTreeNode> owners = new LinkedHashMap<ModelElement2, DefaultMutableTreeNode>();
			for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
				ModelElement2 owner = diagram.getOwnerElement();
				DefaultMutableTreeNode parent = root;
				if (owner != null) {
					parent = owners.get(owner);
					if (parent == null) {
						parent = new DefaultMutableTreeNode(owner.getName());
						owners.put(owner, parent);
						root.add(parent);
					}
				}
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(diagram) {
					@Override
					public String toString() {
						return ((DiagramElement3) getUserObject()).getName();
					}
				};
				parent.add(node);
				nodes.put(diagram, node);
			}
		}
		model.reload();
		selectElements(selected.toArray(new DiagramElement3[selected.size()]));
	}

	/** Selects the diagrams (none for null) and scrolls the first into view. */
	public void selectElements(DiagramElement3[] diagrams) {
		List<TreePath> paths = new ArrayList<TreePath>();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams) {
				DefaultMutableTreeNode node = nodes.get(diagram);
				if (node != null) {
					paths.add(new TreePath(node.getPath()));
				}
			}
		}
		tree.setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
		if (!paths.isEmpty()) {
			tree.scrollPathToVisible(paths.get(0));
		}
	}
}
