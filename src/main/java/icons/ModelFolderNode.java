package icons;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * Represents a tree node which represents a Zachman cell element.
 *
 */
public class ModelFolderNode extends ModelElementNode {

  /**
   * Construct a new <code>ModelFolderNode</code> tree node whose element
   * is the given <code>ElementGroup</code> object.
   * @param element element represented by this tree node.
   * @param filter tree node filtering options.
   */
  public ModelFolderNode(ElementGroup element, TreeOptions filter) {
    // Every other method casts the element to ZachmanCell, so only a cell element works here.
    super(element, filter);
  }

  /**
   * Removes children whose object this node no longer accepts, with their associated child nodes,
   * then adds the cell's diagrams, terms and rules again and filters every child. Element names
   * with no diagram in the index are skipped.
   */
  @Override
  protected void rebuildChildren() {
    // skip if the children have not been loaded yet
    if (!isLoaded()) {
      return;
    }
    Vector oldNodes = new Vector();
    Enumeration iter = super.children();
    while (iter.hasMoreElements()) {
      Object next = iter.nextElement();
      if (next instanceof ElementTreeNode
          && !acceptsChild(((ElementTreeNode) next).getUserObject()))
      // add only if doesn't accept child
      {
        // do not modify enumeration while iterating
        oldNodes.addElement(next);
      }
    }
    for (Iterator it = oldNodes.iterator(); it.hasNext(); ) {
      ElementTreeNode nd = (ElementTreeNode) it.next();
      remove(nd);
      // also remove associate child nodes
      if (nd.element != null) {
        ChildElementNode[] ch = findChildNodes(nd.element);
        for (int i = 0; i < ch.length; i++) {
          remove(ch[i]);
        }
      }
    }

    // add new children
    ZachmanCell e = (ZachmanCell) getModelElement();
    String[] childrenNames = e.getElementNames();
    ElementList2 elements = e.getElements();
    RuleList rules = e.getRules();
    if (childrenNames != null) {
      for (int i = 0; i < childrenNames.length; i++) {
        String name = childrenNames[i];
        DiagramElement3 diag = e.getModelRepository().
            getDiagramProject().findDiagram(name);
        if (diag != null) {
          addDiagramNode(diag);
        }
      }
    }
    // populate Term elements
    Term[] terms = elements.a();
    for (int i = 0; i < terms.length; i++) {
      addElementNode(terms[i]);
    }
    // populate Rule elements
    Rule[] ruleItems = rules.a();
    for (int i = 0; i < ruleItems.length; i++) {
      addElementNode(ruleItems[i]);
    }
    // apply filter
    for (int i = 0, len = getChildCount(); i < len; i++) {
      TreeNode obj = getChildAt(i);
      if (obj instanceof ElementTreeNode) {
        ( (ElementTreeNode) obj).applyFilter(filter);
      }
    }
  }

  /**
   * Same population order as rebuildChildren: diagrams by name, then terms, then rules. Options
   * stay disabled so listeners ignore the additions.
   */
  @Override
  protected synchronized void loadChildren() {
    boolean old = options.isEnabled();
    try {
      options.setEnabled(false);
      reloadChildren();
      getFilterSetup();
      ZachmanCell e = (ZachmanCell) getModelElement();
      String[] childrenNames = e.getElementNames();
      ElementList2 elements = e.getElements();
      RuleList rules = e.getRules();
      if (childrenNames != null) {
        for (int i = 0; i < childrenNames.length; i++) {
          String name = childrenNames[i];
          DiagramElement3 diag = e.getModelRepository().
              getDiagramProject().findDiagram(name);
          if (diag != null) {
            addDiagramNode(diag);
          }
        }
      }
      // populate Term elements
      Term[] terms = elements.a();
      for (int i = 0; i < terms.length; i++) {
        addElementNode(terms[i]);
      }
      // populate Rule elements
      Rule[] ruleItems = rules.a();
      for (int i = 0; i < ruleItems.length; i++) {
        addElementNode(ruleItems[i]);
      }
      loaded = true;
    } finally {
      options.setEnabled(old);
    }
  }

  /**
   * Empty when the cell belongs to no project.
   */
  @Override
  public String getName() {
    ZachmanCell cell = (ZachmanCell) getModelElement();
    if (cell.getProject() != null) {
      return cell.getProject().getNameResolver().resolveName(cell);
    }
    return "";
  }

  /**
   * A leaf only with no element names, terms or rules; a null name array counts as empty. A name
   * that finds no diagram still makes the node a non-leaf.
   */
  @Override
  public boolean isLeaf() {
    ZachmanCell cell = (ZachmanCell) getModelElement();
    String[] childrenNames = cell.getElementNames();
    ElementList2 elements = cell.getElements();
    RuleList rules = cell.getRules();
    return ( (childrenNames == null || childrenNames.length == 0)
            && elements.isMetaModelElementEmpty()
            && rules.isMetaModelElementEmpty());
  }

}
