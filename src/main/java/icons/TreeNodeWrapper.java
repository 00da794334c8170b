/*
 * Builds a whole Swing subtree for one read-back element at construction time. The constructor
 * recurses into the filtered child elements, then appends the filtered attributes as leaf nodes
 * that cannot have children, with AttributeLabel giving their text.
 */
package icons;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a {@link ModelTree}: one element of the tree read from a sheet. Its children are the
 * element's kept child elements (added, deleted or modified ones, see ModelTree.filterNodes) and
 * then its included changed attributes, as leaves.
 */
class TreeNodeWrapper extends DefaultMutableTreeNode {
	private final TreeElement element;

	TreeNodeWrapper(ModelTree tree, TreeElement element) {
		super(element);
		this.element = element;
		TreeElement[] children = tree.filterNodes(element.getChildren());
		// A null result from filterNodes is treated as no children.
		for (int i = 0; children != null && i < children.length; i++) {
			add(new TreeNodeWrapper(tree, children[i]));
		}
		NodeAttribute[] items = tree.filterItems(element.getChanged());
		for (int i = 0; items != null && i < items.length; i++) {
			add(new DefaultMutableTreeNode(new AttributeLabel(items[i]), false));
		}
	}

	public TreeElement getTreeElement() {
		return element;
	}

	/** The element's value (its name as the sheet shows it), or its key. */
	public String toString() {
		String value = element.getValue();
		return value != null ? value : String.valueOf(element.getKey());
	}

	/** An attribute as a leaf shows it: "label: value". */
	static final class AttributeLabel {
		final NodeAttribute attribute;

		AttributeLabel(NodeAttribute attribute) {
			this.attribute = attribute;
		}

		public String toString() {
			String label = attribute.getLabel() != null ? attribute.getLabel() : attribute.getName();
			// Falls back to the name when there is no label; a null value shows as an empty
			// string, e.g. "size: ".
			return label + ": " + (attribute.getValue() == null ? "" : attribute.getValue());
		}
	}
}
