/*
 * A Swing tree over a ModelRoot2 with a hidden root, expand handles and no editing; its tree model
 * and cell renderer both keep a reference back to this tree. filterNodes and filterItems narrow
 * arrays of elements and attributes. select matches every node against the selection in the open
 * project's current diagram, then selects and reveals the matches.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;

public class ModelTree extends JTree {
  /**
   * The renderer puts this mark in place of each newline in a node label, so a multi-line name
   * stays on one row.
   */
  public static final char LINE_BREAK_MARK = 182;//char  0xB6
  final ModelRoot2 model;
  private static final char NEWLINE_CHAR = '\n';//10

  public ModelTree(ModelRoot2 aModel) {
    super();
    model = aModel;
    setRootVisible(false);
    setShowsRootHandles(true);
    setEditable(false);
    ModelTreeModel mtm = new ModelTreeModel(this, new ModelTreeRootNode(this));
    setModel(mtm);
    setCellRenderer(new ModelTreeCellRenderer(this));
  }

  /**
   * Elements with status 'A' or 'D' are always kept; any other status, 'b' included, is kept only
   * if modified. Input with statuses A, b (unmodified) and x (modified) gives [A, x]. Returns null
   * for null input or when nothing is kept, never an empty array.
   */
  TreeElement[] filterNodes(TreeElement[] newTreeNodes) {
    TreeElement[] result = null;
    if (newTreeNodes != null) {
      List temp = new ArrayList();
      for (TreeElement tn : newTreeNodes) {
        switch (tn.getStatus()) {
          case 'A':
          case 'D':
            temp.add(tn);
            break;
          case 'b':
          default:
            if (tn.isModified())
              temp.add(tn);
        }//switch
      }
      if (!temp.isEmpty())
        result = (TreeElement[])temp.toArray(new TreeElement[temp.size()]);
    }
    return result;
  }

  /**
   * Keeps included attributes in their order; returns null only for null input, and an empty array
   * when none is included.
   */
  NodeAttribute[] filterItems(NodeAttribute[] items) {
    NodeAttribute[] result = null;
    if (items != null) {
      List temp = new ArrayList();
      for (NodeAttribute ci : items) {
        if (ci.isIncluded())
          temp.add(ci);
      }
      result = (NodeAttribute[])temp.toArray(new NodeAttribute[temp.size()]);
    }
    return result;
  }

  /**
   * Selects the nodes of the elements selected in the diagram being edited (the open project's
   * current diagram), by their model element or view, and scrolls to the first. When none of them
   * is in the tree the selection is kept and a message says so on parent. Whether any was
   * selected.
   */
  public boolean select(java.awt.Component parent) {
    Project project = AppState.getInstance().getProject();
    DiagramElement3 diagram = project == null ? null : project.getDiagramProject().getCurrentDiagram();
    ComponentState[] views = diagram == null ? new ComponentState[0] : diagram.getSelection().getSelection();
    List paths = new ArrayList();
    javax.swing.tree.DefaultMutableTreeNode root = (javax.swing.tree.DefaultMutableTreeNode) getModel().getRoot();
    // depthFirstEnumeration yields children before their parents, so selected[0], the path
    // scrolled to, is the first match in that order.
    for (java.util.Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      if (node instanceof TreeNodeWrapper) {
        TreeElement element = ((TreeNodeWrapper) node).getTreeElement();
        for (ComponentState view : views) {
          // A node matches a view that is its own component state, or a view with the same
          // non-null model element; the break adds each node at most once.
          if (view == element.getComponentState()
              || (view.getModelElement() != null && view.getModelElement() == element.getModelElement())) {
            paths.add(new javax.swing.tree.TreePath(((TreeNodeWrapper) node).getPath()));
            break;
          }
        }
      }
    }
    if (paths.isEmpty()) {
      javax.swing.JOptionPane.showMessageDialog(parent, Messages.getInstance().translate("The selected elements are not in the model tree."));
      return false;
    }
    javax.swing.tree.TreePath[] selected = (javax.swing.tree.TreePath[]) paths.toArray(new javax.swing.tree.TreePath[paths.size()]);
    setSelectionPaths(selected);
    scrollPathToVisible(selected[0]);
    return true;
  }
}
