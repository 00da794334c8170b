/*
 * Builds an in-memory tree of element records in two passes. First it makes one node per record
 * and indexes it by id. Then it links each node under the node of its parent id, or keeps it as a
 * root when that id is null, unknown or its own. Views are attached to model nodes later through
 * addView, which can also nest them under a parent view.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The elements of a project store as a tree: one {@link ModelNode6} per element record, under the
 * node of its parent id (records whose parent is not in the tree are roots), and the views
 * ({@link ViewNode2}) shown for them.
 */
class ModelViewTree
{
  private final Map<String, ModelNode6> nodes = new HashMap<String, ModelNode6>();
  private final List<ModelNode6>        roots = new ArrayList<ModelNode6>();

  /**
   * Builds the tree of the records; a record whose data cannot be parsed propagates the failure.
   * Parents may come after their children.
   */
  public ModelViewTree(ElementRecord[] records)
    throws Exception
  {
    // All nodes exist before any is linked, so a parent that comes after its child in the array is
    // still found.
    List<ModelNode6> added = new ArrayList<ModelNode6>();
    for (ElementRecord record : records)
    {
      ModelNode6 node = new ModelNode6(this, record);
      // A later record with the same id replaces the earlier one in the index, but both nodes stay
      // in added and are linked.
      nodes.put(record.getId(), node);
      added.add(node);
    }
    for (ModelNode6 node : added)
    {
      String parentId = node.getElement().getParentId();
      ModelNode6 parent = parentId == null ? null : nodes.get(parentId);
      // A record naming itself as parent would become its own child, so it is made a root instead.
      if (parent != null && parent != node)
      {
        node.setParent(parent);
        parent.addChild(node);
      }
      else
      {
        roots.add(node);
      }
    }
  }

  /** The node of the element with the id, or null. */
  public ModelNode6 getNode(String id)
  {
    return nodes.get(id);
  }

  /** The nodes without a parent in the tree, in record order. */
  public Iterator rootIterator()
  {
    return roots.iterator();
  }

  /**
   * Adds a view of the model node, nested under the parent view when one is given (null for a
   * top-level view), and returns it.
   */
  public ViewNode2 addView(ModelNode6 modelNode, ViewNode2 parent, JsonObject data)
  {
    ViewNode2 view = new ViewNode2(this, modelNode, data);
    // The view is registered on its model node whether or not it has a parent view.
    modelNode.addView(view);
    if (parent != null)
    {
      view.setParent(parent);
      parent.addChild(view);
    }
    return view;
  }
}
