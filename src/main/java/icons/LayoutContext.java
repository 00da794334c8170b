package icons;

import java.awt.Insets;

import javax.swing.Icon;

/**
 * Per-paint state. The horizontal area inside the padding is fixed at construction; the top cursor
 * and pending icon advance as items paint. With 16 side insets: left 16, right 224, width 208.
 */
public class LayoutContext {
	public final int left;
	public final int right;
	public final int width;

	private int top;
	private Icon icon;
	final ItemStackPanel owner;
	
	public LayoutContext(ItemStackPanel component) {
		super();
		
		this.owner = component;
		
		Insets padding = component.getPadding();
		
		left = padding.left;
		right = ItemStackPanel.WIDTH - padding.right;
		width = right - left;
	}
	
	/** The state of a tree layout of a graph (see TreeBuilder): no painting area. */
	public LayoutContext(TreeBuilder builder, ComponentGraph graph) {
		super();
		this.owner = null;
		left = 0;
		right = 0;
		width = 0;
	}

	// ---------------------------------------------------------------- tree layout

	private final java.util.Map<GraphNode, Integer> levels = new java.util.HashMap<GraphNode, Integer>();
	private final java.util.Set<GraphNode> visited = new java.util.HashSet<GraphNode>();
	private final java.util.Map<GraphNode, Item> itemsByNode = new java.util.HashMap<GraphNode, Item>();
	private final ItemList3 itemList = new ItemList3();

	/** The level (distance from the root) given to the node; 0 until set. */
	public int getLevel(GraphNode node) {
		Integer level = levels.get(node);
		return level == null ? 0 : level.intValue();
	}

	public void setLevel(GraphNode node, int level) {
		levels.put(node, Integer.valueOf(level));
	}

	public void markVisited(GraphNode node) {
		visited.add(node);
	}

	public boolean isVisited(GraphNode node) {
		return visited.contains(node);
	}

	/** The items of the layout, in the order they were made. */
	public ItemList3 getItemList() {
		return itemList;
	}

	/** The item whose path holds the node; a new item starting with the node when there is none. */
	public Item getItemFor(GraphNode node) {
		Item item = itemsByNode.get(node);
		if (item == null) {
			item = new Item(node, itemList.getItems().size());
			itemsByNode.put(node, item);
			itemList.addItem(item);
		}
		return item;
	}

	/** Lays the child out as the start of an item of its own, below the parent's item. */
	public void addEdge(GraphNode parent, GraphNode child) {
		getItemFor(parent);
		visited.add(child);
		getItemFor(child);
	}

	/** Lays the child out in the parent's item, right after the parent (no edge between them). */
	public void removeEdge(GraphNode parent, GraphNode child) {
		visited.add(child);
		if (!itemsByNode.containsKey(child)) {
			Item item = getItemFor(parent);
			item.getPath().add(child);
			itemsByNode.put(child, item);
		}
	}

	public void setTop(int top) {
		this.top = top;
	}
	
	public int getTop() {
		return this.top;
	}
	
	public void setIcon(Icon icon) {
		this.icon = icon;
	}
	
	public Icon getIcon() {
		return this.icon;
	}
}
