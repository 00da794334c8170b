/*
 * Builds two browse trees from a repository and lists the model elements under the node chosen in
 * the current tab, for the user to pick. reload makes both trees from scratch and calls refresh,
 * which fills the list from the selected node's children. openPath moves the current tree's
 * selection and then also refreshes, so the list follows the tree. The tree, tab and button
 * listeners are each given this panel when it is built. getSelectedElements reads the picks back
 * from the list.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Lets the user pick model elements of a repository: tabs of trees (the model tree, and the
 * diagrams with the elements they show) on one side, and on the other the list of the elements
 * held by the node selected in the current tab. The button under the list takes the selected
 * elements (see {@link #getSelectedElements()}); it is enabled only while the list has a
 * selection. Double-clicking a tree node opens it; Reset goes back to the top.
 */
public class ElementSelectionPanel extends JPanel {

	private final ModelRepository repository;

	final JTabbedPane tabs = new JTabbedPane();

	/**
	 * Filled only by refresh, and with model elements only.
	 */
	final JList list = new JList(new DefaultListModel());

	final JButton listButton;

	private final JTree modelTree = new JTree(new DefaultMutableTreeNode());

	private final JTree diagramTree = new JTree(new DefaultMutableTreeNode());

	public ElementSelectionPanel(ModelRepository repository, String buttonText) {
		super(new BorderLayout());
		this.repository = repository;
		listButton = new JButton(buttonText);
		// Starts disabled because the list has no selection yet.
		listButton.setEnabled(false);

		JTree[] trees = { modelTree, diagramTree };
		String[] titles = { Messages.getInstance().translate("Model Tree"), Messages.getInstance().translate("Diagrams") };
		for (int i = 0; i < trees.length; i++) {
			trees[i].setRootVisible(true);
			// Each tree's listener is given its tab index: 0 for the model tree and 1 for the
			// diagrams, matching the order in which the tabs are added below.
			trees[i].addTreeSelectionListener(new IndexSelectionListener(this, i));
			trees[i].addMouseListener(new TreeDoubleClickListener(this));
			tabs.addTab(titles[i], new JScrollPane(trees[i]));
		}
		tabs.addChangeListener(new RefreshChangeListener(this));

		// Several elements can be picked at once.
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.addListSelectionListener(new SelectionEnabledListener(this));

		JButton refreshButton = new JButton(Messages.getInstance().translate("Refresh"));
		refreshButton.addActionListener(new RefreshActionListener(this));
		JButton resetButton = new JButton(Messages.getInstance().translate("Reset"));
		resetButton.addActionListener(new ResetActionListener(this));

		JPanel listPanel = new JPanel(new BorderLayout());
		listPanel.add(new JScrollPane(list), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(resetButton);
		buttons.add(refreshButton);
		buttons.add(listButton);
		listPanel.add(buttons, BorderLayout.SOUTH);

		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tabs, listPanel), BorderLayout.CENTER);
		// Builds the trees last, after every component exists, since reload reads the tabs and the
		// list.
		reload();
	}

	/** The tree of the current tab. */
	private JTree currentTree() {
		// Index 1 is the diagrams tab; index 0, or -1 when no tab is selected, falls back to the
		// model tree.
		return tabs.getSelectedIndex() == 1 ? diagramTree : modelTree;
	}

	/** Builds the trees again from the repository, then refreshes the list. */
	public void reload() {
		// New roots are made each time, so a reload drops the trees' selection and expanded state.
		DefaultMutableTreeNode modelRoot = new DefaultMutableTreeNode(Messages.getInstance().translate("Model"));
		DefaultMutableTreeNode diagramRoot = new DefaultMutableTreeNode(Messages.getInstance().translate("Diagrams"));
		if (repository != null) {
			for (ModelElement element : repository.getRootElements()) {
				modelRoot.add(elementNode(element));
			}
			DiagramProject diagrams = repository.getDiagramProject();
			if (diagrams != null) {
				for (DiagramElement3 diagram : diagrams.getDiagrams()) {
					DefaultMutableTreeNode node = new DefaultMutableTreeNode(diagram);
					for (ComponentState view : diagram.getComponents()) {
						ModelElement2 element = view.getModelElement();
						if (element != null) {
							// Element nodes under a diagram cannot have children; an element shown
							// by two views is listed twice.
							node.add(new DefaultMutableTreeNode(element, false));
						}
					}
					diagramRoot.add(node);
				}
			}
		}
		// The trees are replaced only after both roots are complete.
		modelTree.setModel(new DefaultTreeModel(modelRoot));
		diagramTree.setModel(new DefaultTreeModel(diagramRoot));
		refresh();
	}

	private static DefaultMutableTreeNode elementNode(ModelElement2 element) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(element);
		for (Iterator it = element.childIterator(); it.hasNext();) {
			// Recurses once per level of the model, so each child element becomes a subtree under
			// its parent's node.
			node.add(elementNode((ModelElement2) it.next()));
		}
		return node;
	}

	/** Shows in the list the elements held by the node selected in the current tab (the top when none is). */
	public void refresh() {
		JTree tree = currentTree();
		TreePath path = tree.getSelectionPath();
		// With nothing selected, the root's children are listed.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) (path != null ? path.getLastPathComponent() : tree.getModel().getRoot());
		DefaultListModel model = (DefaultListModel) list.getModel();
		model.clear();
		for (int i = 0; node != null && i < node.getChildCount(); i++) {
			Object value = ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject();
			// Only children holding model elements are listed; text and other objects are skipped.
			if (value instanceof ModelElement2) {
				model.addElement(value);
			}
		}
		// The button state is recomputed from the list's selection after the list is refilled.
		listButton.setEnabled(list.getSelectedIndices().length > 0);
	}

	/**
	 * Opens the node of the path in the current tab: it is expanded and selected, and the list
	 * shows its elements. With no path the tab goes back to its top node.
	 */
	public void openPath(TreePath path) {
		JTree tree = currentTree();
		if (path == null) {
			// Collapses from the last row upward so that rows still to be collapsed keep their
			// numbers. Row 0, the root, stays open and is then selected.
			for (int row = tree.getRowCount() - 1; row > 0; row--) {
				tree.collapseRow(row);
			}
			tree.setSelectionRow(0);
		} else {
			tree.expandPath(path);
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
		}
		refresh();
	}

	/** The elements selected in the list. */
	public ModelElement2[] getSelectedElements() {
		List<ModelElement2> selected = new ArrayList<ModelElement2>();
		for (Object value : list.getSelectedValuesList()) {
			// The cast holds because refresh adds only model elements. The result follows list
			// order and is empty when nothing is selected.
			selected.add((ModelElement2) value);
		}
		return selected.toArray(new ModelElement2[selected.size()]);
	}
}
