/*
 * Holds viewpoint nodes under a project node, filled from the viewpoint tree of a ModelRepository.
 * The repository comes from the parent: setParent takes it from a ProjectNode, and setViewpoints
 * replaces the ViewpointListener. That listener calls addViewpoint and removeViewpoint while the
 * tree options are enabled. loadChildren disables the options while it builds, so listener events
 * during a load are dropped.
 */
package icons;

import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A tree node which represents a viewpoints folder.
 *
 */
public class ViewpointFolderNode extends ElementTreeNode {

  public static final String VIEWPOINTS_NAME = "Viewpoints";
  private final String label = Messages.getInstance().translate(VIEWPOINTS_NAME);

  private ModelRepository viewpoints;
  private ViewpointRegistration viewpointListener;

  public ViewpointFolderNode(ModelRepository viewpoints,
                             TreeOptions opt) {
    // The constant name is passed as this node's element.
    super(VIEWPOINTS_NAME, opt);
    setViewpoints(viewpoints);
    getFilterSetup();
  }

  public void setViewpoints(ModelRepository rep) {
    // Setting the same repository is a no-op. Otherwise the old listener is disposed before a new
    // one is made, so the node keeps at most one; a null repository leaves none.
    if (viewpoints != rep) {
      if (viewpointListener != null) {
        viewpointListener.dispose();
        viewpointListener = null;
      }
      viewpoints = rep;
      if (rep != null) {
        viewpointListener = new ViewpointListener(this, rep);
      }
    }
  }

  @Override
  protected void onModelChange(ModelChangeEvent e) {
  }

  @Override
  protected void rebuildChildren() {
  }

  @Override
  public String getName() {
    return label;
  }

  @Override
  public String getDisplayText() {
    return label;
  }

  @Override
  public Icon getIcon(boolean expanded) {
    return IconLoader.load(expanded
        ? "icons/VPUML/diagram/ViewpointFolderOpened.png"
        : "icons/VPUML/diagram/ViewpointFolderClosed.png");
  }

  @Override
  protected synchronized void loadChildren() {
    boolean enabled = options.isEnabled();
    try {
      options.setEnabled(false);
      reloadChildren();
      getFilterSetup();
      ViewpointTree vt = viewpoints.getViewpointTree();
      ViewpointGroupFinder finder = new ViewpointGroupFinder();
      // Viewpoints are added group by group, in the order the finder returns the groups, then each
      // group's entries in order.
      for (Iterator it = finder.find(vt).iterator(); it.hasNext(); ) {
        for (Iterator jt = ((ViewpointGroup) it.next()).getEntries(false);
             jt.hasNext(); ) {
          addViewpoint(((ViewpointEntry) jt.next()).getViewpoint());
        }
      }
    } finally {
      options.setEnabled(enabled);
    }
  }

  void addViewpoint(Viewpoint viewpoint) {
    ViewpointNode node = new ViewpointNode(viewpoint, options);
    node.setParent(this);
    addNode(node);
    node.applyFilter(filter);
    node.applyFilter(getFilter());
    fireNodeAdded(node);
  }

  void removeViewpoint(Viewpoint viewpoint) {
    // Walks from last to first so that removals do not shift indexes still to be visited. Every
    // child wrapping the viewpoint is removed, not just the first.
    for (int i = getChildCount() - 1; i >= 0; i--) {
      TreeNode curr = getChildAt(i);
      if (curr instanceof ViewpointNode) {
        ViewpointNode vn = (ViewpointNode) curr;
        if (vn.getModelElement() == viewpoint) {
          remove(vn);
        }
      }
    }
  }

  @Override
  public boolean isLeaf() {
    return false;
  }

  @Override
  public void setParent(MutableTreeNode newParent) {
    // Runs only on an actual change of parent. Any parent that is not a ProjectNode, including
    // null, clears the repository and its listener.
    if (getParent() != newParent) {
      ModelRepository rep = null;
      if (newParent instanceof ProjectNode) {
        rep = ((ProjectNode) newParent).getRepository();
      }
      setViewpoints(rep);
    }
    super.setParent(newParent);
  }
}
