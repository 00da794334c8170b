/*
 * Callback that fills and hands back the tree node for a given diagram element.
 */
package icons;

import javax.swing.tree.TreeNode;

/**
 * Fills the browser node of an element with the element's child items and returns it.
 */
public interface ChildLoader {
	TreeNode loadChildren(DiagramElement3 element);
}
