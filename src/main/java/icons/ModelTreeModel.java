/*
 * A default tree model that also keeps the ModelTree it serves.
 */
package icons;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

class ModelTreeModel extends DefaultTreeModel {
  final ModelTree tree;

  public ModelTreeModel(ModelTree tree, TreeNode root) {
    super(root);
    this.tree = tree;
  }
}
