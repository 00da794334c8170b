package icons;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A tree node for a use case which also lists its user story packages.
 * 
 */
public class UserStoryNode extends ModelElementNode {
  
  /**
   * A node the superclass treats as a leaf still has children when its use case holds a non-empty
   * user story list.
   */
  @Override
  public boolean isLeaf() {
    boolean leaf = super.isLeaf();
    if (leaf) {
      UseCase useCase = (UseCase)element;
      UserStoryPackageList list = useCase.getUserStoryList(false);
      if (list != null && !list.isMetaModelElementEmpty()) {
        leaf = false;
      }
    }
    return leaf;
  }

  @Override
  public boolean acceptsChild(Object child) {
    boolean accepts = (child instanceof UserStoryPackage);
    return accepts || super.acceptsChild(child);
  }

  /**
   * A user story package is a child of a use case only when the use case's story list contains it;
   * other pairs go to the superclass.
   */
  @Override
  protected boolean containsChild(ModelElement2 parent,
                                  ModelElement2 child) {
    boolean exists = parent instanceof UseCase
                     && child instanceof UserStoryPackage;
    if (exists) {
      UseCase useCase = (UseCase)parent;
      UserStoryPackage pkg = (UserStoryPackage)child;
      UserStoryPackageList list = useCase.getUserStoryList(false);
      exists = list != null && list.containsMetaModelElement(pkg);
    } else {
      exists = super.containsChild(parent, child);
    }
    return exists;
  }

  /**
   * Append the user story packages to the given child nodes.
   * @param nodes the child nodes to append the packages to.
   */
  @Override
  protected Iterator appendChildren(Iterator nodes) {
    // Packages come after the superclass children. The superclass iterator is drained into a list
    // first; if it yields nothing, the package iterator is returned as it is.
    Iterator result = super.appendChildren(nodes);
    UseCase useCase = (UseCase)element;
    UserStoryPackageList packages = useCase.getUserStoryList(false);
    if (packages != null && !packages.isMetaModelElementEmpty()) {
      Iterator iterator = packages.packageIterator();
      if (iterator != null && iterator.hasNext()) {
        if (result != null && result.hasNext()) {
          ArrayList list = new ArrayList(50);
          while (result.hasNext()) {
            list.add(result.next());
          }
          do {
            list.add((ModelElement2)iterator.next());
          } while (iterator.hasNext());
          result = list.iterator();
        } else {
          result = iterator;
        }
      }
    }
    return result;
  }
  
  /**
   * When the use case's story list is replaced, the listener moves from the old list to the new
   * one.
   */
  @Override
  protected void onPropertyChange(PropertyChangeEvent e) {
    if ("userStories".equals(e.getPropertyName())) {
      Object value = e.getOldValue();
      if (value instanceof UserStoryPackageList) {
        removeListener((UserStoryPackageList)value);
      }
      value = e.getNewValue();
      if (value instanceof UserStoryPackageList) {
        addListener((UserStoryPackageList)value);
      }
    } else {
      super.onPropertyChange(e);
    }
  }
  
  /**
   * Every constructor ends in initListeners, which casts the element to UseCase, so the element
   * must be a use case whatever its declared type.
   */
  public UserStoryNode(NamedElement element, TreeOptions options) {
    super(element, options);
    initListeners();
  }

  /**
   * Construct a new <code>UserStoryNode</code> tree node whose element
   * is the given <code>ElementGroup</code>.
   */
  public UserStoryNode(ElementGroup element, TreeOptions options) {
    super(element, options);
    initListeners();
  }

  /**
   * Construct a new <code>UserStoryNode</code> tree node whose element
   * is the given <code>ModelItem</code>.
   */
  public UserStoryNode(ModelItem element, TreeOptions options) {
    super(element, options);
    initListeners();
  }

  /**
   * Construct a new <code>UserStoryNode</code> tree node whose element
   * is the given <code>DescribedElement</code>.
   */
  public UserStoryNode(DescribedElement element, 
		               TreeOptions options) {
    super(element, options);
    initListeners();
  }
  
  /**
   * Field initializers run after the superclass constructor returns, so these are set before
   * initListeners is called.
   */
  private ListenerRegistry listeners = new ListenerRegistry();
  private CollectionListener userStoryListener;
  
  private void initListeners(){
    UseCase useCase = (UseCase)element;
    UserStoryPackageList list = useCase.getUserStoryList(false);
    if (list != null) {
      addListener(list);
    }
  }
  
  /**
   * One listener instance serves every list; the registry records each registration so dispose can
   * clear them all.
   */
  private void addListener(UserStoryPackageList list) {
    if (userStoryListener == null)
      userStoryListener = new UserStoryListener(this);
    list.addMetaModelElementCollectionListener(userStoryListener);
    listeners.register(userStoryListener, list);
  }
  
  private void removeListener(UserStoryPackageList list) {
    list.removeMetaModelElementCollectionListener(userStoryListener);
    listeners.unregister(userStoryListener, list);
  }
  
  /** A package was added to the use case's story list: its node is added once the children are loaded. */
  void addItem(ModelElement2 element) {
    if (isLoaded() && acceptsChild(element) && findChildFor(element) == null) {
      fireNodeAdded(addElementNode(element));
    }
  }

  /** A package left the use case's story list: its node is taken out. */
  void removeItem(ModelElement2 element) {
    ElementTreeNode node = findChildFor(element);
    if (node != null) {
      int index = getIndex(node);
      remove(node);
      node.dispose();
      javax.swing.tree.DefaultTreeModel model = getOptions().getTreeModel();
      if (model != null) {
        model.nodesWereRemoved(this, new int[] { index }, new Object[] { node });
      }
    }
  }

  @Override
  protected void dispose(){
    listeners.clear();
    super.dispose();
  }
}
