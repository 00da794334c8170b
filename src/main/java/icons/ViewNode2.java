/*
 * Each node keeps its ModelNode6 and JSON data for life and carries mutable structure: a parent
 * and a next pointer that are set directly, and three lists (children, connections, attachments)
 * that grow through add methods and are read through live iterators. Nothing here checks for
 * cycles.
 */
package icons;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Node of a view tree owned by a ModelViewTree and tied to one ModelNode6. Links are one-way:
 * addChild does not set the child's parent, and setNext does not touch any list, so callers keep
 * both sides in step.
 */
class ViewNode2
{
  private final ModelNode6                          modelNode;
  private final JsonObject                          data;
  private ViewNode2                                  parent;
  private final ArrayList                           children;
  private ViewNode2                                  next;
  private final ArrayList                           connections;
  private Rectangle                                 bounds;
  private final ArrayList                           attachments;
  /**
   * Package-visible and final: the tree this node belongs to, fixed at construction.
   */
  final ModelViewTree                               owner;

  public ViewNode2(ModelViewTree owner, ModelNode6 modelNode, JsonObject data)
  {
    this.owner = owner;
    this.modelNode = modelNode;
    this.data = data;
    this.children = new ArrayList();
    this.connections = new ArrayList();
    this.attachments = new ArrayList();
  }

  public ModelNode6 getModelNode()
  {
    return this.modelNode;
  }

  public JsonObject getData()
  {
    return this.data;
  }

  public void setParent(ViewNode2 parent)
  {
    this.parent = parent;
  }

  public ViewNode2 getParent()
  {
    return this.parent;
  }

  public void addChild(ViewNode2 child)
  {
    this.children.add(child);
  }

  /**
   * Returns the iterator of the live list: adding a child while iterating makes the next step
   * throw ConcurrentModificationException, and the iterator's remove changes this node.
   */
  public Iterator childIterator()
  {
    return this.children.iterator();
  }

  public void setNext(ViewNode2 next)
  {
    this.next = next;
  }

  public ViewNode2 getNext()
  {
    return this.next;
  }

  /**
   * There is no duplicate check, so call hasConnection first to keep each connection once.
   * Matching uses equals, which this class leaves as identity.
   */
  public void addConnection(ViewNode2 connection)
  {
    this.connections.add(connection);
  }

  public boolean hasConnection(ViewNode2 connection)
  {
    return this.connections.contains(connection);
  }

  public Iterator connectionIterator()
  {
    return this.connections.iterator();
  }

  /**
   * Counts repeats too, since addConnection does not filter them.
   */
  public int connectionCount()
  {
    return this.connections.size();
  }

  /**
   * The rectangle is stored as given, not copied, so later changes the caller makes to it show
   * here.
   */
  public void setBounds(Rectangle bounds)
  {
    this.bounds = bounds;
  }

  public Rectangle getBounds()
  {
    return this.bounds;
  }

  /**
   * Attachments keep insertion order and may repeat.
   */
  public void addAttachment(ViewAttachment attachment)
  {
    this.attachments.add(attachment);
  }

  public Iterator attachmentIterator()
  {
    return this.attachments.iterator();
  }

  public int attachmentCount()
  {
    return this.attachments.size();
  }
}
