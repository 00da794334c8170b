/*
 * Keeps a layout model's canvas, route source and options, and exposes the subclass's start nodes
 * as its root columns. The set of accepted item types is filled lazily, through
 * registerActivityTypes and registerType, the first time isAcceptedType is asked. The node and
 * edge factory methods can be overridden for initial, final and connector items. getColumnFor
 * searches the nodes reachable from the start nodes, depth first, for a column of a given type.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

/**
 * The base of a diagram layout model: it lays out the items of one canvas as a flow graph of
 * {@link TreeGroup} nodes and {@link LeafNode} edges. It knows the canvas, the routes the links
 * may follow and the layout options, which item types take part (registered by
 * {@link #registerActivityTypes()} on first use), and how nodes and edges are made for items.
 */
public abstract class NodeModel implements ColumnList {
	private final Canvas canvas;
	private final RouteSource routeSource;
	private final Options options;
	private final Set<String> acceptedTypes = new HashSet<String>();
	private boolean typesRegistered;

	protected NodeModel(Canvas canvas, RouteSource routeSource, Options options) {
		this.canvas = canvas;
		this.routeSource = routeSource;
		this.options = options;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** The routes links are restricted to, or null when any link may be laid out. */
	public RouteSource getRouteSource() {
		return routeSource;
	}

	/** The layout options, or null. */
	public Options getOptions() {
		return options;
	}

	/** The nodes the flows of the diagram start from. */
	public abstract TreeGroup[] getStartNodes();

	/** The root columns of the diagram: its start nodes. */
	public TreeGroup[] getColumns() {
		return getStartNodes();
	}

	/**
	 * Registers the item types this layout takes in. The base starts from an empty set, so a
	 * subclass calls it first and then registers its own types.
	 */
	protected void registerActivityTypes() {
		acceptedTypes.clear();
	}

	protected void registerType(String typeName) {
		// A null type name is dropped; isAcceptedType answers false for null in any case.
		if (typeName != null) {
			acceptedTypes.add(typeName);
		}
	}

	/** Whether items of the type take part in the layout; null never does. */
	public boolean isAcceptedType(String typeName) {
		if (!typesRegistered) {
			// The flag is set before registering, so a call to isAcceptedType made during
			// registration does not start registration again.
			typesRegistered = true;
			registerActivityTypes();
		}
		return typeName != null && acceptedTypes.contains(typeName);
	}

	/** A node for the item. */
	protected LayoutNode createNode(NamedLeaf item) {
		return new LayoutNode(this, item);
	}

	/** The node for an item that starts a flow; by default a plain node. */
	protected TreeGroup createInitialNode(NamedLeaf item) {
		return createNode(item);
	}

	/** The node for an item that ends a flow; by default a plain node. */
	protected TreeGroup createFinalNode(NamedLeaf item) {
		return createNode(item);
	}

	/** An edge for the connector item (named after the element it presents). */
	protected LeafNode createConnector(Element2 item) {
		LeafNode edge = new LeafNode(null);
		edge.setElement(item);
		return edge;
	}

	/**
	 * The column standing for the type: the first node reachable from the start nodes whose type
	 * it is, or else a new node for it.
	 */
	public Column getColumnFor(ColumnType type) {
		// Types are compared by identity. For example, if only a child of the second start node
		// has the type, the first start node's subtree is searched first and then that child is
		// returned.
		Column found = findColumn(getStartNodes(), type, new HashSet<Column>());
		return found != null ? found : new LayoutNode(this, type);
	}

	private Column findColumn(Column[] columns, ColumnType type, Set<Column> visited) {
		if (columns == null) {
			return null;
		}
		for (Column column : columns) {
			// Null entries and nodes seen before are skipped. A node reached by two paths is
			// therefore checked once, and a cycle of children ends the search instead of recursing
			// forever.
			if (column == null || !visited.add(column)) {
				continue;
			}
			if (column.getType() == type) {
				return column;
			}
			Column found = findColumn(column.getChildren(), type, visited);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
