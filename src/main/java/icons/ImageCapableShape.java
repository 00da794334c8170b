package icons;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A wireframe shape on a canvas that shows one component node (a ComponentNode of the wireframe
 * state). The shape follows the node: a property change of the node reaches
 * {@link #propertyChanged}, which applies the node's state ({@link #applyState}) to the shape. A
 * fixed-size shape keeps its preferred size whatever the user drags.
 */
public abstract class ImageCapableShape extends ShapeComponent {
	private ComponentNode node;
	private ComponentState lastState;
	private boolean fixedSize;
	private boolean applying;
	private String nodeId;
	private final PropertyChangeListener nodeListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			ComponentState oldState = lastState;
			lastState = node == null ? null : node.copyView();
			propertyChanged(oldState != null ? oldState : node, evt.getPropertyName());
		}
	};

	protected ImageCapableShape(DiagramCanvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** The node shown, or null before one is bound. */
	public ComponentNode getNode() {
		return node;
	}

	/** Shows the node: the shape listens to it and takes its bounds. */
	public void bindNode(ComponentNode node) {
		setNode(node);
		if (node != null) {
			applyState(node, null);
		}
	}

	/** The type id of the node shown (such as "WFWebImage"), or null before one is bound. */
	public String getTypeId() {
		return node != null ? node.getTypeId() : null;
	}

	/**
	 * The key of the shape: the id of the node shown, or of the node to show, bound when the
	 * loaded diagram is resolved.
	 */
	public String getKey() {
		return node != null ? node.getId() : nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * Binds the node read by id once the loaded diagram is complete; a node id that is not known
	 * is reported to the problem sink and leaves the shape without node.
	 */
	protected void resolve(ElementLookup known, ProblemSink problemSink) {
		if (node == null && nodeId != null) {
			ComponentNode found = known.findNode(nodeId);
			if (found != null) {
				bindNode(found);
			} else if (problemSink != null) {
				problemSink.report(this, "Missing element " + nodeId);
			}
		}
		for (CanvasShape child : getChildShapes()) {
			if (child instanceof ImageCapableShape) {
				((ImageCapableShape) child).resolve(known, problemSink);
			}
		}
	}

	/** Stops showing the node (when the shape is removed); the node itself is kept as it is. */
	public void releaseNode() {
		if (node != null) {
			node.removePropertyChangeListener(nodeListener);
			node = null;
			lastState = null;
		}
	}

	/** Sets the node and listens to its changes (the old node is released). */
	protected void setNode(ComponentNode node) {
		if (this.node == node) {
			return;
		}
		releaseNode();
		this.node = node;
		if (node != null) {
			lastState = node.copyView();
			node.addPropertyChangeListener(nodeListener);
		}
	}

	/**
	 * Called when a property of the node changed; oldState is the node as it was before. Applies
	 * the node's new state.
	 */
	protected void propertyChanged(ComponentState oldState, String property) {
		if (node != null) {
			applyState(node, property);
		}
	}

	/**
	 * Applies the state (property: what changed, null for all) to the shape: its bounds at the
	 * zoom factor, then the look.
	 */
	protected void applyState(ComponentState state, String property) {
		Rectangle model = state.getBounds();
		if (model != null && model.width > 0 && model.height > 0) {
			int x = (int) Math.round(model.x * zoomFactor);
			int y = (int) Math.round(model.y * zoomFactor);
			int width = (int) Math.round(model.width * zoomFactor);
			int height = (int) Math.round(model.height * zoomFactor);
			if (x != getX() || y != getY() || width != getWidth() || height != getHeight()) {
				applying = true;
				try {
					applyBounds(new Rectangle(x, y, width, height), false, true, new Rectangle(), null, null);
				} finally {
					applying = false;
				}
			}
		}
		updateAppearance();
	}

	/** Bounds given to the shape (not taken from the node) are written to the node at zoom 1. */
	@Override
	protected void applyBounds(Rectangle newBounds, boolean boundsChanged, boolean atomic, Rectangle newClip,
			java.awt.Point lastMousePos, java.awt.Point lastClickPos) {
		super.applyBounds(newBounds, boundsChanged, atomic, newClip, lastMousePos, lastClickPos);
		if (!applying && node != null && zoomFactor > 0) {
			node.setBounds((int) Math.round(newBounds.x / zoomFactor), (int) Math.round(newBounds.y / zoomFactor),
					(int) Math.round(newBounds.width / zoomFactor), (int) Math.round(newBounds.height / zoomFactor));
		}
	}

	/** Whether the shape keeps its preferred size (the canvas undoes resizes of such shapes). */
	public boolean isFixedSize() {
		return fixedSize;
	}

	public void setFixedSize(boolean fixedSize) {
		this.fixedSize = fixedSize;
		if (fixedSize) {
			Dimension preferred = getPreferredSize();
			setShapeBounds(getX(), getY(), preferred.width, preferred.height, false, true);
		}
	}
}
