/*
 * Builds a flow graph from the canvas on the first getStartNodes call and caches its roots. Node
 * items become TreeGroups under the node of their owner shape, and connectors become edges between
 * node items. The measuring methods convert an item's bounds into canvas coordinates and divide
 * them by the zoom when model coordinates are asked for.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * A layout model that takes every item of its canvas as it stands: each node item becomes a node,
 * nested under the node of the shape it sits in, and each connector item becomes an edge between
 * the nodes at its ends. The groups are the nodes of the items that sit on the canvas itself. It
 * also measures items: the vertical range of operations and connectors, and items' bounds, in
 * model coordinates (canvas pixels divided by the zoom) or in pixels.
 */
public class TreeModel extends NodeModel {
	private TreeGroup[] groups;

	public TreeModel(Canvas canvas, RouteSource routeSource, Options options) {
		super(canvas, routeSource, options);
	}

	/** The nodes of the top-level items, built once from the canvas. */
	@Override
	public TreeGroup[] getStartNodes() {
		if (groups == null) {
			// The result is kept for the life of this model, including the empty array returned
			// when there is no canvas.
			groups = buildGroups();
		}
		return groups;
	}

	private TreeGroup[] buildGroups() {
		Map<Object, TreeGroup> nodes = new LinkedHashMap<Object, TreeGroup>();
		List<TreeGroup> roots = new ArrayList<TreeGroup>();
		List<Element2> connectors = new ArrayList<Element2>();
		Canvas canvas = getCanvas();
		if (canvas == null) {
			return new TreeGroup[0];
		}
		boolean wasSuspended = Column.isSuspended();
		try {
			// Suspension is set for the whole build and restored to its earlier value in finally,
			// so a build inside an already suspended block leaves it suspended.
			Column.setSuspended(true);
			for (Object item : canvas.getAllItems()) {
				if (item instanceof NamedLeaf) {
					nodes.put(item, createNode((NamedLeaf) item));
				} else if (item instanceof Element2) {
					connectors.add((Element2) item);
				}
			}
			for (Map.Entry<Object, TreeGroup> entry : nodes.entrySet()) {
				// An owner shape that is not itself a node item, or no owner at all, makes the
				// node a root. The map keeps canvas order, so the roots do too.
				TreeGroup owner = nodes.get(((NamedLeaf) entry.getKey()).getOwnerShape());
				if (owner != null) {
					entry.getValue().linkTo(owner);
				} else {
					roots.add(entry.getValue());
				}
			}
			for (Element2 connector : connectors) {
				TreeGroup source = nodes.get(connector.getSource());
				TreeGroup target = nodes.get(connector.getTarget());
				// A connector with an end that is not a node item is skipped and gets no edge.
				if (source != null && target != null) {
					LeafNode edge = createConnector(connector);
					edge.setSource(source);
					edge.setTarget(target);
				}
			}
		} finally {
			Column.setSuspended(wasSuspended);
		}
		return roots.toArray(new TreeGroup[roots.size()]);
	}

	/** The groups of the diagram: the nodes its flows start from. */
	public TreeGroup[] getGroups() {
		return getStartNodes();
	}

	/** The vertical range {top, bottom} the connector spans. */
	public double[] getBounds(FolderValue connector) {
		double[] b = getNodeBounds(connector, true);
		// From {x, y, width, height} the range runs from y to y plus height; for example, y 40 and
		// height 20 at zoom 2 give {20, 30}.
		return new double[] { b[1], b[1] + b[3] };
	}

	/** The vertical range {top, bottom} of the operation. */
	public double[] getRange(OperationType operation) {
		double[] b = getNodeBounds(operation, true);
		return new double[] { b[1], b[1] + b[3] };
	}

	/**
	 * The item's bounds {x, y, width, height} on the canvas; with model in model coordinates
	 * (divided by the canvas zoom), else in pixels.
	 */
	public double[] getNodeBounds(ColumnType item, boolean model) {
		Rectangle r = item.getBounds();
		Canvas canvas = getCanvas();
		if (item instanceof Component && canvas != null) {
			Component c = (Component) item;
			if (c.getParent() != null) {
				r = SwingUtilities.convertRectangle(c.getParent(), r, canvas);
			}
		}
		// No canvas, or a zoom of 0 or less, uses 1.0, which avoids dividing by zero. For example,
		// pixel bounds (100, 50, 80, 40) at zoom 2 give {50, 25, 40, 20}.
		double zoom = model && canvas != null && canvas.getZoom() > 0 ? canvas.getZoom() : 1.0;
		return new double[] { r.x / zoom, r.y / zoom, r.width / zoom, r.height / zoom };
	}
}
