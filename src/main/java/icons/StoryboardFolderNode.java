package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.Icon;

/**
 * Represents a folder node which would hold all the scenario elements
 * in a given container.
 * A dedicated folder is normally used to hold all scenario elements
 * (storyboards) under a given {@link icons.ProjectNode ProjectNode} object.
 *
 */
public class StoryboardFolderNode extends ElementTreeNode
    implements PropertyChangeListener
{

  /**
   * Every instance returns the same static lock object, not the scenario container.
   */
  @Override
  public Object getUserObject() {
    return lock;
  }

  private final ScenarioContainer scenarioContainer;

  private final ProjectNode parentNode;

  public static final String STORYBOARDS_NAME = "Storyboards";

  /**
   * Create a new instance.
   *
   * @param pNode the project node holding this folder.
   * @param scenList an instance of the container holding a given group
   * of scenario elements.
   * @param fil tree node filtering options.
   */
  public StoryboardFolderNode(ProjectNode pNode, ScenarioContainer scenList,
                              TreeOptions fil)
  {
    // Registers as a property listener on the container; dispose removes it again.
    super(null, fil);
    parentNode = pNode;
    scenarioContainer = scenList;
    scenarioContainer.addPropertyChangeListener(this);
  }

  @Override
  protected void dispose() {
    scenarioContainer.removePropertyChangeListener(this);
    super.dispose();
  }

  /**
   * Rebuild the internal list of child nodes.
   */
  @Override
  protected synchronized void loadChildren() {
    // Only WFScenario children that are ScenarioElements and that the factory can build get nodes;
    // options stay disabled until finally restores them.
    boolean old = options.isEnabled();
    try {
      options.setEnabled(false);
      reloadChildren();
      getFilterSetup();
      Iterator c =
          scenarioContainer.childIterator("WFScenario");
      if (c != null && c.hasNext()) {
        TreeNodeFactory f = TreeNodeFactory.getInstance();
        do {
          Object it = c.next();
          if (it instanceof ScenarioElement && f.canCreate(it)) {
            ElementTreeNode node =
                TreeNodeFactory.getInstance().createNode(it, options);
            if (node != null) {
              addChild(node);
            }
          }
        } while (c.hasNext());
      }
      loaded = true;
    } finally {
      options.setEnabled(old);
    }
  }

  @Override
  public Icon getIcon(boolean expanded) {
    return IconLoader.load(expanded
        ? "icons/toolbar/OpenFolder.png" : "icons/toolbar/CloseFolder.png");
  }

  /**
   * @see javax.swing.tree.TreeNode#isLeaf()
   */
  @Override
  public final boolean isLeaf() {
    return false;
  }

  @Override
  protected void onModelChange(ModelChangeEvent evt) {

  }

  @Override
  protected void rebuildChildren() {
  }

  @Override
  public String getName() {
    return storyboardsLabel;
  }

  /**
   * Translated once, when the class is initialized.
   */
  public static final String storyboardsLabel = Messages.getInstance().translate(
      "Storyboards");

  public static final Object lock = new Object();

  @Override
  public String getDisplayText() {
    return storyboardsLabel;
  }

  /**
   * An added scenario gets a node only if none exists yet, so repeated events add no duplicates.
   * Once a removal leaves no WFScenario children, the project node's moveUp is called.
   */
  public void propertyChange(PropertyChangeEvent e) {
    String prop = e.getPropertyName();
    if ("childAdded".equals(prop)) {
      Object scen = e.getNewValue();
      if (scen instanceof ScenarioElement) {
        ScenarioElement s = (ScenarioElement) scen;
        if (findChildFor(s) == null) {
          ElementTreeNode n =
              TreeNodeFactory.getInstance().createNode(s, options);
          if (n != null) {
            addChild(n);
          }
        }
      }
    } else if ("childRemoved".equals(prop)) {
      Object scen = e.getOldValue();
      if (scen instanceof ScenarioElement) {
        ElementTreeNode chd = findChildFor((ScenarioElement) scen);
        if (chd != null) {
          remove(chd);
          int count =
              scenarioContainer.childrenCount("WFScenario");
          if (count == 0) {
            parentNode.moveUp();
          }
        }
      }
    }
  }

// helpers

  private void addChild(ElementTreeNode node) {
    // The parent is set and both filters applied before listeners hear of the node.
    node.setParent(this);
    addNode(node);
    // apply filter
    node.applyFilter(filter);
    node.applyFilter(getFilter());
    fireNodeAdded(node);
  }
}
