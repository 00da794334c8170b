/*
 * A stack of nodes plus a separate stack of integer indexes for each schema. The copy constructor
 * rebuilds both in the same order as the other instance. Peek and pop on an empty stack give null
 * for nodes and 0 for indexes instead of throwing.
 */
package icons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

public class MarkStack {
  private final Stack nodes;
  private final HashMap indexes;

  public MarkStack() {
    nodes = new Stack();
    indexes = new HashMap();
  }

  public MarkStack(MarkStack other) {
    this();
    Stack otherNodes = other.getNodes();

    Node2 node;
    // Stack iterates from bottom to top, and the push in the loop update runs after each node is
    // read, so the copy keeps the original order.
    for(Iterator nodeIterator = otherNodes.iterator(); nodeIterator.hasNext(); this.push(node)) {
      node = (Node2)nodeIterator.next();
    }

    HashMap otherIndexes = other.getIndexes();
    Iterator schemaIterator = otherIndexes.keySet().iterator();

    while(schemaIterator.hasNext()) {
      Schema schema = (Schema)schemaIterator.next();
      Stack indexStack = (Stack)otherIndexes.get(schema);
      Iterator indexIterator = indexStack.iterator();

      while(indexIterator.hasNext()) {
        Integer boxedIndex = (Integer)indexIterator.next();
        int index = boxedIndex;
        this.pushIndex(schema, index);
      }
    }

  }

  public Stack getNodes() {
    return this.nodes;
  }

  public void push(Node2 node) {
    Stack stack = this.getNodes();
    stack.push(node);
  }

  public Node2 peek() {
    Stack stack = this.getNodes();
    Node2 top = null;
    if (!stack.isEmpty()) {
      top = (Node2)stack.peek();
    }

    return top;
  }

  public Node2 pop() {
    Stack stack = this.getNodes();
    Node2 top = null;
    if (!stack.isEmpty()) {
      top = (Node2)stack.pop();
    }

    return top;
  }

  public HashMap getIndexes() {
    return this.indexes;
  }

  public void pushIndex(Schema schema, int index) {
    HashMap map = this.getIndexes();
    // The stack for a schema is created on the first push for that schema.
    Stack stack = (Stack)map.get(schema);
    if (stack == null) {
      stack = new Stack();
      map.put(schema, stack);
    }

    stack.push(new Integer(index));
  }

  public int peekIndex(Schema schema) {
    Stack stack = (Stack)this.getIndexes().get(schema);
    // 0 comes back both for a schema with no indexes and for a stored 0, so callers can't tell
    // those apart.
    return stack != null && !stack.isEmpty() ? (Integer)stack.peek() : 0;
  }

  /**
   * How many rounds the loop of the schema has reached (its top index; 0 when never entered).
   */
  public int countOf(Schema schema) {
    return peekIndex(schema);
  }

  public int popIndex(Schema schema) {
    Stack stack = (Stack)this.getIndexes().get(schema);
    return stack != null && !stack.isEmpty() ? (Integer)stack.pop() : 0;
  }

  /**
   * Returns false and stores nothing when the schema has no index yet; it never creates a stack.
   */
  public boolean replaceIndex(Schema schema, int index) {
    Stack stack = (Stack)this.getIndexes().get(schema);
    if (stack != null && !stack.isEmpty()) {
      stack.pop();
      stack.push(new Integer(index));
      return true;
    } else {
      return false;
    }
  }
}
