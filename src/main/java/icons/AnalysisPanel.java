/*
 * Builds an impact analysis as a Swing tree. The package-level analyze clears the hidden root,
 * adds one node per requested element, reloads the model and expands the first rows. The private
 * analyze recurses from an element through the owners of its references. One expanded set is
 * shared across the whole request, so each element's children are built at most once, which also
 * stops reference cycles.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Impact analysis of model elements: for each element, a tree of the diagrams that show it and of
 * the elements that refer to it (and, in turn, those that refer to them; each element is expanded
 * once).
 */
class AnalysisPanel extends JPanel {

	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();

	/**
	 * Every analyze call reuses this tree and root; the root is hidden, so the requested elements
	 * appear as the top rows.
	 */
	private final JTree tree = new JTree(new DefaultTreeModel(root));

	/** A panel showing the analysis of the elements of the project. */
	AnalysisPanel(Project project, ModelElement2[] elements) {
		super(new BorderLayout());
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		add(new JScrollPane(tree), BorderLayout.CENTER);
		setPreferredSize(new Dimension(480, 340));
		analyze(new AnalysisRequest(project, elements));
	}

	/** Fills the tree with the analysis of the request's elements (replacing an earlier one). */
	void analyze(AnalysisRequest request) {
		root.removeAllChildren();
		Set<ModelElement2> expanded = new HashSet<ModelElement2>();
		ModelElement2[] elements = request.getElements();
		// A null element array leaves the tree empty.
		for (int i = 0; elements != null && i < elements.length; i++) {
			root.add(analyze(elements[i], null, expanded));
		}
		((DefaultTreeModel) tree.getModel()).reload();
		// The row count grows as rows expand, so the loop also opens newly shown descendants; it
		// stops at row 50 to bound the work on large trees.
		for (int row = 0; row < tree.getRowCount() && row < 50; row++) {
			tree.expandRow(row);
		}
	}

	private DefaultMutableTreeNode analyze(ModelElement2 element, String property, Set<ModelElement2> expanded) {
		String label = element.getNickname() + " (" + element.getModelType() + ")";
		// Elements reached through a reference also carry the property name, in the form "name
		// (type) : property".
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(property == null ? label : label + " : " + property);
		// A repeated element still gets a labelled leaf but no children; for example, in A
		// referring to B referring to A, the second A is a leaf.
		if (!expanded.add(element)) {
			return node;
		}
		Messages messages = Messages.getInstance();
		ModelView[] views = element.toModelViewArray();
		if (views != null && views.length > 0) {
			DefaultMutableTreeNode viewsNode = new DefaultMutableTreeNode(messages.translate("Views"));
			for (int i = 0; i < views.length; i++) {
				DiagramElement3 diagram = views[i].getDiagram();
				// A view without a diagram is listed by its own name instead.
				viewsNode.add(new DefaultMutableTreeNode(diagram == null ? views[i].getName() : diagram.getDisplayName()));
			}
			node.add(viewsNode);
		}
		PropertyReference[] references = element.toReferencedByArray();
		if (references != null && references.length > 0) {
			DefaultMutableTreeNode usersNode = new DefaultMutableTreeNode(messages.translate("Referenced by"));
			for (int i = 0; i < references.length; i++) {
				ModelElement2 user = references[i].getOwner();
				// References that have no owner are skipped.
				if (user != null) {
					usersNode.add(analyze(user, references[i].getPropertyName(), expanded));
				}
			}
			node.add(usersNode);
		}
		return node;
	}
}
