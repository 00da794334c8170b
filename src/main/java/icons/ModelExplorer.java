/*
 * Keeps a JTree of model elements, built from the root elements of the shown project's repository,
 * together with a map from element id to tree node that is used for selection and in-place
 * updates. refresh clears and rebuilds both the tree and the map and then restores the previous
 * selection; while listeners are disabled it only marks the tree stale. Selections made by the
 * user go to the PaneContext, while selections the pane makes itself are held back by the
 * selecting flag. Double-clicking opens an element, and a TreeMenuListener serves menus for the
 * shown project.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The pane that lists the project's model elements as a tree, from the root elements down to
 * their children, leaving out what its {@link ExplorerFilter} hides. The workspace tells it of
 * added, removed and changed elements; while its listeners are disabled it only notes that it is
 * out of date and is built again when they are enabled. Double-clicking an element opens it.
 */
public class ModelExplorer extends JPanel {
	/** By default associations are left out; they are seen on their ends. */
	private static final ExplorerFilter DEFAULT_FILTER = new ExplorerFilter(new String[0], false);

	/**
	 * The root's user object is the shown project's name, reset on every refresh, so it is the one
	 * node that is not an element.
	 */
	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	private final DefaultTreeModel model = new DefaultTreeModel(root);
	private final JTree tree = new JTree(model);
	/**
	 * Maps element id to node and is rebuilt by every refresh; if an id occurs twice, the node
	 * added last wins.
	 */
	private final Map<String, DefaultMutableTreeNode> nodes = new HashMap<String, DefaultMutableTreeNode>();
	/**
	 * Final and set to the shared static DEFAULT_FILTER, so every explorer returns the same filter
	 * object.
	 */
	private final ExplorerFilter filter = DEFAULT_FILTER;
	private Project project;
	private ProjectReference projectReference;
	private PaneContext context;
	private boolean listenersEnabled = true;
	/**
	 * Set when a refresh is skipped; setListenersEnabled(true) rebuilds only when this is set.
	 */
	private boolean stale;
	/** True while the pane selects elements itself (not the user): the workspace is not told. */
	private boolean selecting;

	public ModelExplorer() {
		super(new BorderLayout());
		add(new JScrollPane(tree), BorderLayout.CENTER);
		// the elements the user selects show in the workspace's Property and Description panes
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				List<ModelElement2> selected = getSelectedElements();
				// Empty selections are not forwarded, so clearing the tree leaves the workspace
				// panes unchanged; the selecting check keeps select() from echoing back to the
				// workspace.
				if (!selecting && context != null && !selected.isEmpty()) {
					context.selectElements(selected.toArray(new ModelElement2[selected.size()]));
				}
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && context != null) {
					// A click on blank space gives a null path and is ignored.
					TreePath path = tree.getPathForLocation(e.getX(), e.getY());
					Object node = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
					if (node instanceof ModelElement2) {
						context.getAppContext().openElement((ModelElement2) node);
					}
				}
			}
		});
		// Passing shownProject as a method reference lets the menu listener obtain the project
		// current at each call, rather than a project fixed now.
		tree.addMouseListener(new TreeMenuListener(tree, this::shownProject));
	}

	public void setProject(Project project) {
		this.project = project;
		// Each setter rebuilds at once, or only marks the tree stale while listeners are off.
		refresh();
	}

	/** The referenced project whose model is shown instead of the open project's, or null. */
	public void setProjectReference(ProjectReference reference) {
		this.projectReference = reference;
		refresh();
	}

	public void setContext(PaneContext context) {
		// Does not refresh: the context only decides where selections and double-clicks are sent.
		this.context = context;
	}

	public ExplorerFilter getFilter() {
		return filter;
	}

	public void setListenersEnabled(boolean enabled) {
		listenersEnabled = enabled;
		if (enabled && stale) {
			refresh();
		}
	}

	/** The project shown: the referenced one when it can be opened, else the open project. */
	private Project shownProject() {
		// A reference that cannot be resolved gives null, and the open project is shown instead.
		Project referenced = projectReference == null ? null : projectReference.resolve(project);
		return referenced != null ? referenced : project;
	}

	/** Builds the tree again, keeping the selected elements selected. */
	public void refresh() {
		if (!listenersEnabled) {
			stale = true;
			return;
		}
		stale = false;
		// Captured before the tree is cleared, because removing the nodes discards the selection
		// paths.
		List<ModelElement2> selected = getSelectedElements();
		root.removeAllChildren();
		// Cleared together with the root so the map never points at nodes of a discarded tree.
		nodes.clear();
		Project shown = shownProject();
		root.setUserObject(shown == null ? "" : shown.getName());
		if (shown != null && shown.getRepository() != null) {
			for (ModelElement element : shown.getRepository().getRootElements()) {
				addNode(root, element);
			}
		}
		// reload tells the JTree that the whole structure changed; without it the view would keep
		// showing the old nodes.
		model.reload();
		// Elements that are gone are silently left unselected, because their ids are no longer in
		// the map.
		select(selected);
	}

	private void addNode(DefaultMutableTreeNode parent, ModelElement element) {
		// A rejected element also hides its whole subtree, since children are visited only below
		// an accepted node.
		if (!filter.accepts(element.getModelType())) {
			return;
		}
		DefaultMutableTreeNode node = new ElementNode(element);
		parent.add(node);
		nodes.put(element.getId(), node);
		for (ModelElement child : element.getChildren()) {
			addNode(node, child);
		}
	}

	/** Shows the added, removed or changed elements. */
	public void updateModelElements(ModelElement2[] elements) {
		if (elements != null && elements.length > 0) {
			// Any non-empty batch rebuilds the whole tree without looking at the elements; null or
			// empty does nothing.
			refresh();
		}
	}

	/**
	 * Shows an element added or removed ({@code added} false) or changed: a changed element that
	 * is listed is only redrawn; anything else builds the tree again.
	 */
	public void updateModelElement(ModelElement2 element, boolean added) {
		DefaultMutableTreeNode node = element == null ? null : nodes.get(element.getId());
		// The redraw-only path needs a listed node, a change rather than an add or remove, enabled
		// listeners, and the node still sitting under the node mapped to its parent's id. A moved
		// element, or one without a parent, falls back to refresh.
		if (node != null && !added && element.getParent() != null && listenersEnabled
				&& nodes.get(element.getParent().getId()) == node.getParent()) {
			// nodeChanged repaints only that row, for example after a rename.
			model.nodeChanged(node);
		}
		else {
			refresh();
		}
	}

	public void selectModelElement(ModelElement2 element) {
		List<ModelElement2> elements = new ArrayList<ModelElement2>();
		// A null element clears the selection, because an empty path array is set.
		if (element != null) {
			elements.add(element);
		}
		select(elements);
	}

	/** Selects the elements that own the diagrams. */
	public void selectElements(DiagramElement3[] diagrams) {
		List<ModelElement2> elements = new ArrayList<ModelElement2>();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams) {
				// Diagrams without an owner element are skipped.
				if (diagram != null && diagram.getOwnerElement() != null) {
					elements.add(diagram.getOwnerElement());
				}
			}
		}
		select(elements);
	}

	private void select(List<ModelElement2> elements) {
		List<TreePath> paths = new ArrayList<TreePath>();
		for (ModelElement2 element : elements) {
			DefaultMutableTreeNode node = nodes.get(element.getId());
			if (node != null) {
				paths.add(new TreePath(node.getPath()));
			}
		}
		selecting = true;
		try {
			// Setting this inside try with the reset in finally means an exception here cannot
			// leave later user selections unreported.
			tree.setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
		}
		finally {
			selecting = false;
		}
		if (!paths.isEmpty()) {
			// Only the first selected path is scrolled into view.
			tree.scrollPathToVisible(paths.get(0));
		}
	}

	private List<ModelElement2> getSelectedElements() {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		TreePath[] paths = tree.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
				// Nodes that are not elements, such as the root, are skipped.
				if (node instanceof ModelElement2) {
					result.add((ModelElement2) node);
				}
			}
		}
		return result;
	}

	/** An element's node, shown by the element's name. */
	private static final class ElementNode extends DefaultMutableTreeNode {
		ElementNode(ModelElement element) {
			super(element);
		}

		@Override
		public String toString() {
			// The cast holds because ElementNode is only ever constructed with a ModelElement.
			return ((ModelElement) getUserObject()).getName();
		}
	}
}
