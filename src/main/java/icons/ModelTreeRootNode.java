/*
 * Builds the root's children once, at construction: the tree filters its model's nodes and each
 * kept node is wrapped. A tree with no model, or a null filter result, gives a root without
 * children, and later changes to the model are not picked up.
 */
package icons;

import javax.swing.tree.DefaultMutableTreeNode;

/** The (hidden) root of a {@link ModelTree}: its children are the kept top-level elements of the tree's model. */
class ModelTreeRootNode extends DefaultMutableTreeNode {
	ModelTreeRootNode(ModelTree tree) {
		super(tree.model);
		TreeElement[] nodes = tree.model == null ? null : tree.filterNodes(tree.model.getNodes());
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			add(new TreeNodeWrapper(tree, nodes[i]));
		}
	}
}
