/*
 * Shows a DiagramElement3 as a leaf in the project tree, supplying its label, name and icon, and
 * lets it be reordered among diagram siblings under a FolderNode. The constructor registers a
 * DiagramNodeAdapter on the diagram, which calls refresh() when a diagram is removed. dispose()
 * unregisters that listener, so each node must be disposed to stop receiving events. For
 * reordering, canMoveUp and canMoveDown inspect the neighbouring child. moveUp and moveDown then
 * swap the two diagrams in the parent element's sub-diagram array through reorderSubDiagrams,
 * rather than moving tree nodes themselves.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

/**
 * Represents a wrapper around diagram objects displayed in the project tree.
 *
 */
public class DiagramTreeNode extends ElementTreeNode implements TitledTreeItem {

  private DiagramElement3 diagram;

  private DiagramListener listener;

  public DiagramTreeNode(Object element, TreeOptions opt) {
    // The base class gets no element; the diagram lives in its own field and is exposed through
    // getUserObject.
    super(null, opt);
    // The listener is built before the cast. A non-DiagramElement3 argument throws
    // ClassCastException before anything is registered.
    listener = new DiagramNodeAdapter(this);
    diagram = (DiagramElement3) element;
    diagram.addListener(listener);
    options = opt;
  }

  protected void refresh() {
    ElementTreeNode parent = (ElementTreeNode) getParent();
    if (parent != null && parent.isLoading()) {
      return;
    }
    // Any mode other than 0 counts as flat; mode 0 is also the only mode in which reordering is
    // allowed.
    boolean flat = options.getMode() != 0;
    if (flat) {
      // The cast above already throws for a parent of another type, so this test fails only when
      // there is no parent.
      if (getParent() instanceof ElementTreeNode) {
        parent.attachNode(this, false);
        parent.addNode(this);
        parent.fireNodeAdded(this);
      }
    } else {
      refreshChildren();
    }
  }

  @Override
  public Object getUserObject() {
    return getDiagram();
  }

  /**
   * Return the <code>DiagramElement</code> object represented by
   * this tree node.
   */

  public DiagramElement3 getDiagram() {
    return diagram;
  }

  @Override
  protected void rebuildChildren() {
  }

  /**
   * Yields "name : type". For example, a diagram named Orders whose type name resolves and
   * translates to Flow gives "Orders : Flow".
   */
  @Override
  public String getDisplayText() {
    StringBuffer buf = new StringBuffer();
    buf.append(diagram.getName());
    buf.append(" : ");
    buf.append(Messages.getInstance().translate(DiagramNames2.
        getInstance().resolveName(diagram.getTypeName())));
    return buf.toString();
  }

  @Override
  protected void dispose() {
    // Guards a node whose diagram field was never set, so dispose does not fail.
    if (diagram != null) {
      diagram.removeListener(listener);
    }
  }

  @Override
  public boolean isLeaf() {
    return true;
  }

  /**
   * Retrieves the title of this item.
   * @return Title of the item.
   */
  @Override
  public String getTitle() {
    return getDisplayText();
  }

  /**
   * @see TitledTreeItem#getName()
   */
  @Override
  public String getName() {
    return diagram.getName();
  }

  @Override
  public Icon getIcon(boolean expanded) {
    Icon icon;
    // BusinessWorkflowDiagram is tested first, so it gets the fixed image whatever other types it
    // also has.
    if (diagram instanceof BusinessWorkflowDiagram) {
      icon = IconLoader.load("icons/VPUML/diagram/businessworkflow/BusinessWorkflowPaper.png");
    } else if (diagram instanceof DiagramElement4) {
      icon = DiagramFactory.createIcon(((DiagramElement4) diagram).getIconName());
    } else {
      icon = BpmnIconFactory.getInstance().getTypeIcon(diagram.getTypeName());
    }
    return icon;
  }

  @Override
  protected void onModelChange(ModelChangeEvent e) {
  }

  @Override
  protected void onModelRemoved(ModelChangeEvent e) {
  }

  @Override
  protected synchronized void loadChildren() {
  }

  @Override
  public synchronized void reloadChildren() {
  }
  /**
   * Reordering needs a folder whose model element exists and reports canModify(); a null folder or
   * a null element gives false.
   */
  private boolean isParentModifiable(FolderNode parent) {
    if (parent != null) {
      ModelElement2 parentObj = parent.getModelElement();
      if (parentObj != null) {
        return parentObj.canModify();
      }
    }
    return false;
  }

  /**
   * Walks children from last to first. After this node is passed, the next child visited is the
   * one directly above it, and the answer is whether that child is a diagram node. With children
   * [A, B(folder), this], B is checked and the result is false. The first child always gets false,
   * because the loop ends first.
   */
  public boolean canMoveUp() {
    if (options.getMode() == 0) {
      TreeNode parent = getParent();
      if (parent instanceof FolderNode) {
        FolderNode fn = (FolderNode) parent;
        if (fn.isLoaded() && isParentModifiable(fn)) {
          int count = fn.getChildCount();
          boolean verify = false;
          for (int i = count - 1; i >= 0; i--) {
            TreeNode nd = fn.getChildAt(i);
            if (!verify) {
              if (nd == this) {
                verify = true;
              }
              continue;
            }
            return nd instanceof DiagramTreeNode;
          }
        }
      }
    }
    return false;
  }

  /**
   * Mirror of canMoveUp, walking forward so that the child directly below this node decides the
   * result.
   */
  public boolean canMoveDown() {
    if (options.getMode() == 0) {
      TreeNode parent = getParent();
      if (parent instanceof FolderNode) {
        FolderNode fn = (FolderNode) parent;
        if (fn.isLoaded() && isParentModifiable(fn)) {
          int count = fn.getChildCount();
          boolean verify = false;
          for (int i = 0; i < count; i++) {
            TreeNode nd = fn.getChildAt(i);
            if (!verify) {
              if (nd == this) {
                verify = true;
              }
              continue;
            }
            return nd instanceof DiagramTreeNode;
          }
        }
      }
    }
    return false;
  }

  public void moveUp() {
    swapWithSibling(-1);
  }

  public void moveDown() {
    swapWithSibling(1);
  }

  /**
   * Unlike the can-move checks, this skips non-diagram children until it finds the nearest diagram
   * node in the shift direction.
   */
  private void swapWithSibling(int shift) {
    TreeNode parent = getParent();
    if (parent instanceof FolderNode) {
      FolderNode fn = (FolderNode) parent;
      ElementTreeNode el = fn.getSelectedNode();
      try {
        // The folder's selection is set to this node for the duration and restored in finally,
        // even if reordering throws.
        fn.setSelectedNode(this);
        ModelElement2 me = fn.getModelElement();
        if (me != null) {
          DiagramElement3 mine = getDiagram();
          if (mine != null) {
            int count = fn.getChildCount();
            // For example, with this node at index 3 and shift -1, indexes 2, 1 and 0 are tried in
            // turn until one holds a diagram node.
            int ix = fn.getIndex(this) + shift;
            DiagramElement3 second = null;
            while (ix >= 0 && ix < count) {
              TreeNode nd = fn.getChildAt(ix);
              if (nd instanceof DiagramTreeNode) {
                second = ((DiagramTreeNode) nd).getDiagram();
                break;
              }
              ix += shift;
            }
            if (second != null) {
              DiagramElement3[] array = me.toSubDiagramArray();
              if (array != null) {
                List items = new ArrayList();
                int first = -1;
                int secondIx = -1;
                int iix, len = array.length;
                DiagramElement3 me2;
                for (iix = 0; iix < len; iix++) {
                  me2 = array[iix];
                  if (me2 == mine) {
                    first = iix;
                  } else if (me2 == second) {
                    secondIx = iix;
                  }
                  items.add(me2);
                }
                // Both diagrams must be in the model's array, or nothing is reordered. An array
                // [X, mine, Y, second] becomes [X, second, Y, mine].
                if (first >= 0 && secondIx >= 0) {
                  items.set(first, second);
                  items.set(secondIx, mine);
                  me.reorderSubDiagrams((DiagramElement3[])
                                   items.toArray(new DiagramElement3[items.size()]));
                }
              }
            }
          }
        }
      } finally {
        fn.setSelectedNode(el);
      }
    }
  }
}
