/*
 * Turns a component graph into an item list. It picks a root, gives each node reachable from it a
 * level, and walks the child links to add or remove edges in a LayoutContext created for each
 * layout call. It then links items to their parents' items, removes repeated links and sorts the
 * items. Without a root, the context's list is returned without those steps.
 */
package icons;

import java.util.Collections;
import java.util.Vector;

public class TreeBuilder {
  public ItemList3 layout(ComponentGraph componentGraph) {
    LayoutContext layoutContext = new LayoutContext(this, componentGraph);
    // The root is the first non-null cell found when scanning the grid row by row.
    GraphNode root = findRoot(componentGraph);
    if (root != null) {
      assignLevels(root, layoutContext);
      layoutContext.markVisited(root);
      connectChildren(root, layoutContext);
      removeDuplicateEdges(layoutContext);
    }
    return layoutContext.getItemList();
  }

  private GraphNode findRoot(ComponentGraph componentGraph) {
    GraphNode[][] grid = componentGraph.getNodeGrid();
    for (GraphNode[] nodes : grid) {
      for (GraphNode node : nodes) {
        if (node != null) {
          return node;
        }
      }
    }
    return null;
  }

  /**
   * A breadth-first pass sets each child's level to the larger of its stored level and its
   * parent's level plus one, so a node reached by paths of different lengths ends at its longest
   * distance from the root. A child is queued every time it is reached, so shared descendants are
   * revisited, and the loop ends only if the child links from the root form no cycle.
   */
  private void assignLevels(GraphNode root, LayoutContext layoutContext) {
	  Vector<GraphNode> nodesToVisit = new Vector<GraphNode>();
    nodesToVisit.add(root);
    layoutContext.setLevel(root, 0);
    while (!nodesToVisit.isEmpty()) {
      GraphNode currentNode = nodesToVisit.remove(0);
      int level = layoutContext.getLevel(currentNode);
      Vector<GraphNode > children = currentNode.getChildren();
      for (GraphNode child : children) {
        layoutContext.setLevel(child, Math.max(layoutContext.getLevel(child), level + 1));
        nodesToVisit.add(child);
      }
    }
  }

  private void connectChildren(GraphNode parent, LayoutContext layoutContext) {
	  Vector<GraphNode > children = parent.getChildren();
    // With two or more children, each unvisited child gets an edge from the parent and is walked
    // in turn. With one child, the edge is removed when that child has at most one parent and
    // added otherwise, and the walk continues from the child. A node with no children ends the
    // recursion.
    if (children.size() >= 2) {
      for (GraphNode child : children) {
        if (layoutContext.isVisited(child)) {
          continue;
        }
        layoutContext.addEdge(parent, child);
        connectChildren(child, layoutContext);
      }
    } else if (children.size() == 1) {
      GraphNode child = children.firstElement();
      if (layoutContext.isVisited(child)) {
        return;
      }
      if (child.getParents().size() <= 1) {
        layoutContext.removeEdge(parent, child);
      } else {
        layoutContext.addEdge(parent, child);
      }
      connectChildren(child, layoutContext);
    }
  }

  private void removeDuplicateEdges(LayoutContext layoutContext) {
	  Vector<Item> items = layoutContext.getItemList().getItems();
    // Each item is registered with the item of every parent of the first node in its path.
    for (Item item : items) {
      Vector<GraphNode > parents = item.getPath().firstElement().getParents();
      for (GraphNode parent : parents) {
        layoutContext.getItemFor(parent).addItem(item);
      }
    }
    ItemList3 itemList = layoutContext.getItemList();
    boolean changes;
    do {
      changes = false;
      items = itemList.getItems();
      Item[] arrItem = new Item[items.size()];
      items.toArray(arrItem);
      for (Item item : arrItem) {
    	  Vector<Item> sources = item.getSources();
        // Walking from the end removes index i when an equal element sits earlier, which keeps
        // first occurrences without shifting indices not yet checked. For example, [A, B, A, C, B]
        // becomes [A, B, C].
        for (int i = sources.size() - 1; i >= 0; --i) {
          if (sources.indexOf(sources.get(i)) == i) continue;
          sources.remove(i);
          changes = true;
        }
        Vector<Item>  targets = item.getTargets();
        for (int i = targets.size() - 1; i >= 0; --i) {
          if (targets.indexOf(targets.get(i)) == i) continue;
          targets.remove(i);
          changes = true;
        }
      }
    } while (changes);
    Collections.sort(layoutContext.getItemList().getItems(), new ItemComparator2(this));
  }
}
