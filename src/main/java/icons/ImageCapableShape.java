/*
 * A canvas shape bound to one ComponentNode and kept in step with it both ways. Changes to the
 * node reach propertyChanged through the listener, and applyState scales the node's bounds by
 * zoomFactor onto the shape. Bounds set on the shape are divided back by zoomFactor into the node
 * and recorded as an undoable NodeBoundsEntry. The applying flag keeps a node-driven resize from
 * being written back. A loaded shape holds only a node id until resolve binds it. updateModel,
 * rejoin and detach align the node hierarchy and stacking with the shape's place, and the picture
 * is stored in the node as Base64 PNG text and decoded lazily.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Base64;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

/**
 * A wireframe shape on a canvas that shows one component node (a ComponentNode of the wireframe
 * state). The shape follows the node: a property change of the node reaches
 * {@link #propertyChanged}, which applies the node's state ({@link #applyState}) to the shape. A
 * fixed-size shape keeps its preferred size whatever the user drags.
 */
public abstract class ImageCapableShape extends ShapeComponent {
	private ComponentNode node;
	/**
	 * A copy of the node's view, taken when the node is bound and after each change; it becomes
	 * the old state passed on with the next change.
	 */
	private ComponentState lastState;
	private boolean fixedSize;
	/**
	 * True only while applyState pushes the node's own bounds into the shape, so the applyBounds
	 * override does not write them back to the node.
	 */
	private boolean applying;
	/**
	 * The node id read with a loaded shape before its node exists; getKey falls back to it, and
	 * resolve binds by it.
	 */
	private String nodeId;
	/** The picture read from the node's data, kept once decoded. */
	private BufferedImage picture;
	private final PropertyChangeListener nodeListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			// The copy is swapped before the call, so propertyChanged gets the state from before
			// this change while lastState already holds the new one. The node itself is passed
			// only if no copy existed.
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
			// A null property means every part of the state is applied, so a newly bound shape
			// takes the node's bounds and look at once.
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
		// A shape that is already bound, or that has no id, is left as it is. An unknown id keeps
		// nodeId, so getKey still returns it.
		if (node == null && nodeId != null) {
			ComponentNode found = known.findNode(nodeId);
			if (found != null) {
				bindNode(found);
			} else if (problemSink != null) {
				problemSink.report(this, "Missing element " + nodeId);
			}
		}
		// Child shapes are always resolved, whether or not this shape found its node.
		for (CanvasShape child : getChildShapes()) {
			if (child instanceof ImageCapableShape) {
				((ImageCapableShape) child).resolve(known, problemSink);
			}
		}
	}

	/** Stops showing the node (when the shape is removed); the node itself is kept as it is. */
	public void releaseNode() {
		if (node != null) {
			// The listener is removed before the reference is dropped, so a released node no
			// longer drives this shape.
			node.removePropertyChangeListener(nodeListener);
			node = null;
			lastState = null;
		}
	}

	/** Sets the node and listens to its changes (the old node is released). */
	protected void setNode(ComponentNode node) {
		// Rebinding the same node is ignored, so its listener is never registered twice.
		if (this.node == node) {
			return;
		}
		releaseNode();
		// The cached picture belonged to the old node and is dropped.
		picture = null;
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
		if ("image".equals(property)) {
			// Only a change to the picture drops the decoded cache; other changes keep it.
			picture = null;
		}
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
		// A missing or empty rectangle leaves the shape's bounds alone, though its appearance is
		// still updated.
		if (model != null && model.width > 0 && model.height > 0) {
			int x = (int) Math.round(model.x * zoomFactor);
			int y = (int) Math.round(model.y * zoomFactor);
			int width = (int) Math.round(model.width * zoomFactor);
			// Example: at zoom 1.5, node bounds (10, 20, 33, 40) become (15, 30, 50, 60), because
			// 33 × 1.5 = 49.5 rounds up to 50.
			int height = (int) Math.round(model.height * zoomFactor);
			// applyBounds runs only when the pixels differ, so a change that does not move the
			// shape triggers no relayout.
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
		// The zoomFactor check prevents a division by zero. Example: at zoom 1.5, a width of 50
		// goes back to the node as round(33.33) = 33.
		if (!applying && node != null && zoomFactor > 0) {
			Rectangle before = node.getBounds();
			node.setBounds((int) Math.round(newBounds.x / zoomFactor), (int) Math.round(newBounds.y / zoomFactor),
					(int) Math.round(newBounds.width / zoomFactor), (int) Math.round(newBounds.height / zoomFactor));
			ChangeSet batch = getCanvas() != null ? getCanvas().getChangeBatch() : null;
			// An undo entry is added only when a batch is open and the node's bounds really
			// changed; it holds the bounds from before.
			if (batch != null && !node.getBounds().equals(before)) {
				batch.add(new NodeBoundsEntry(node, before));
			}
		}
	}

	/** Change set entry for the bounds of a node: applying it swaps the kept bounds back in. */
	private static final class NodeBoundsEntry extends UndoAction {
		private ComponentNode target;
		private Rectangle bounds;

		NodeBoundsEntry(ComponentNode target, Rectangle bounds) {
			super(target);
			this.target = target;
			this.bounds = bounds;
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// The current bounds are saved before the kept ones are restored, so applying the
			// entry again swaps them back; one entry serves both undo and redo.
			Rectangle kept = bounds;
			bounds = target.getBounds();
			target.setBounds(kept.x, kept.y, kept.width, kept.height);
			target.firePropertyChanged("bounds");
		}

		@Override
		public void reset() {
			target = null;
		}
	}

	/**
	 * Writes the shape to its node: the node moves under the node of the shape's host (or to the
	 * top of its state when the shape lies on the canvas itself) and takes the shape's bounds.
	 */
	public void updateModel() {
		if (node == null) {
			return;
		}
		ChangeSet batch = getCanvas() != null ? getCanvas().getChangeBatch() : null;
		ShapeHost host = getHost();
		// Only a host that is itself an ImageCapableShape with a node can become the node's
		// parent.
		ComponentNode parentNode = host instanceof ImageCapableShape ? ((ImageCapableShape) host).getNode() : null;
		if (parentNode != null) {
			parentNode.adoptChild(node, batch);
		} else {
			// With no parent node, the node is detached from its old parent and added to its
			// factory once; the indexOfComponent check prevents a duplicate entry.
			ComponentState former = node.getParentComponent();
			ComponentFactory2 state = node.getComponentFactory();
			if (former != null) {
				former.removeChild(node);
			}
			if (state != null && state.indexOfComponent(node) < 0) {
				state.addNode(node);
			}
		}
		applyBounds();
	}

	/** Writes the place a move left the shape in to its node (see {@link #updateModel()}). */
	public void commitPosition() {
		updateModel();
	}

	/**
	 * Puts the shape into the container it now lies in: the smallest of the candidate shapes that
	 * shows a container and whose area holds the shape's; onto the canvas itself when none does.
	 */
	public void rejoin(List candidates) {
		DiagramCanvas canvas = getCanvas();
		if (canvas == null || getParent() == null) {
			return;
		}
		// Both rectangles are converted to canvas coordinates, so shapes nested under different
		// parents can be compared.
		Rectangle area = SwingUtilities.convertRectangle(getParent(), getBounds(), canvas);
		ImageCapableShape best = null;
		long bestSize = Long.MAX_VALUE;
		for (Object candidate : candidates) {
			if (!(candidate instanceof ImageCapableShape) || candidate == this) {
				continue;
			}
			ImageCapableShape shape = (ImageCapableShape) candidate;
			if (shape.getNode() == null || !shape.getNode().isContainer() || shape.getParent() == null
					|| SwingUtilities.isDescendingFrom(shape, this)) {
				continue;
			}
			Rectangle holder = SwingUtilities.convertRectangle(shape.getParent(), shape.getBounds(), canvas);
			// Areas are computed as long so large shapes cannot overflow int. Example: containers
			// of 100 × 80 (8000) and 40 × 30 (1200) that both hold the shape give the 1200 one.
			long size = (long) holder.width * holder.height;
			if (holder.contains(area) && size < bestSize) {
				best = shape;
				bestSize = size;
			}
		}
		if (best != null) {
			// Nothing is moved when the best container already hosts the shape.
			if (getHost() != best) {
				best.addChild(this, true);
			}
		} else {
			setOwner(null);
		}
	}

	/**
	 * Takes the shape out of its place in the stacking order and puts it back in front of its
	 * siblings; with notify its host is told of the change.
	 */
	public void detach(boolean notify) {
		java.awt.Container parent = getParent();
		if (parent == null) {
			return;
		}
		if (parent instanceof JLayeredPane) {
			((JLayeredPane) parent).moveToFront(this);
		} else {
			// In Swing, z-order 0 is painted last, so the shape ends up in front of its siblings.
			parent.setComponentZOrder(this, 0);
		}
		if (notify) {
			hostChanged(getHost(), this);
		}
		parent.repaint();
	}

	/**
	 * Links the node shown to the target (at the anchor, such as a part of the target); a null
	 * target clears the link, as for a pasted copy that must not lead where its original did.
	 */
	public void connect(ConnectionTarget target, Object anchor) {
		if (node == null) {
			return;
		}
		node.setPropertyValue("linkTarget", target != null ? target.getTargetId() : null);
		// The anchor is stored only with a target; a null anchor, or clearing the target, removes
		// it.
		node.setPropertyValue("linkAnchor", target != null && anchor != null ? String.valueOf(anchor) : null);
		node.firePropertyChanged("link");
	}

	/**
	 * A new element of the model type for a node of the state: made in the model the state's
	 * components live in, else in the model of the canvas's diagram.
	 */
	protected ModelElement2 createElement(ComponentFactory2 state, String modelType) {
		ModelRepository repository = null;
		if (state != null && state.getModelRoot() != null) {
			repository = state.getModelRoot().getModelRepository();
		}
		DiagramCanvas canvas = getCanvas();
		if (repository == null && canvas != null && canvas.getDiagram() != null && canvas.getDiagram().getProject() != null) {
			repository = canvas.getDiagram().getProject().getRepository();
		}
		// With no repository found, the element is built standalone, with a null second argument.
		return repository != null ? repository.createElement(modelType) : new ModelElement(modelType, null);
	}

	/*
	 * Picture: kept in the node as PNG data (property "imageData") with its name ("imageName").
	 */

	/** The picture the node holds, or null. */
	public BufferedImage getImage() {
		if (picture == null && node != null) {
			String data = node.getPropertyValue("imageData");
			if (data != null) {
				try {
					// A failed decode is logged and leaves the cache null, so every later call
					// tries again. ImageIO also gives null for data it cannot read.
					picture = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
				} catch (IOException | IllegalArgumentException e) {
					ErrorLogger.log(e);
				}
			}
		}
		return picture;
	}

	/**
	 * Gives the node the picture, under the name (null: none); with notify the node's listeners
	 * are told, else the shape is only painted again.
	 */
	public void setImage(BufferedImage image, String name, boolean notify) {
		if (node == null) {
			return;
		}
		String data = null;
		if (image != null) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(image, "png", out);
				data = Base64.getEncoder().encodeToString(out.toByteArray());
			} catch (IOException e) {
				ErrorLogger.log(e);
				// An encoding failure is logged and leaves the node and the cache unchanged.
				return;
			}
		}
		// A null image stores null data and name data, which clears the picture.
		picture = image;
		node.setPropertyValue("imageData", data);
		node.setPropertyValue("imageName", name);
		if (notify) {
			node.firePropertyChanged("image");
		} else {
			repaint();
		}
	}

	/** Gives the node the picture read from the file, named after the file when name is null. */
	public void loadImage(File file, String name, boolean notify) {
		try {
			BufferedImage image = ImageIO.read(file);
			// ImageIO.read gives null for an unreadable format, and the node is then left
			// unchanged.
			if (image != null) {
				setImage(image, name != null ? name : file.getName(), notify);
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
	}

	/** Sizes the shape to its picture, at the canvas zoom. */
	public void fitToImage() {
		BufferedImage image = getImage();
		if (image != null) {
			// Example: a 120 × 80 picture at zoom 2 sizes the shape to 240 × 160, keeping its
			// position.
			setShapeBounds(getX(), getY(), (int) Math.round(image.getWidth() * zoomFactor),
					(int) Math.round(image.getHeight() * zoomFactor), true, true);
		}
	}

	/**
	 * Paints the picture scaled to fit the shape, keeping its proportions; placed by the
	 * alignment (a SwingConstants value: TOP, BOTTOM, LEFT, RIGHT, else centered).
	 */
	protected void paintImage(Graphics g, int alignment) {
		BufferedImage image = getImage();
		if (image == null || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		// Example: a 200 × 100 shape with a 400 × 100 picture gives scale 0.5 and a 200 × 50 image
		// at y = 25, or at y = 0 for TOP.
		double scale = Math.min((double) getWidth() / image.getWidth(), (double) getHeight() / image.getHeight());
		int width = (int) Math.round(image.getWidth() * scale);
		int height = (int) Math.round(image.getHeight() * scale);
		int x = (getWidth() - width) / 2;
		int y = (getHeight() - height) / 2;
		if (alignment == javax.swing.SwingConstants.TOP) {
			y = 0;
		} else if (alignment == javax.swing.SwingConstants.BOTTOM) {
			y = getHeight() - height;
		} else if (alignment == javax.swing.SwingConstants.LEFT) {
			x = 0;
		} else if (alignment == javax.swing.SwingConstants.RIGHT) {
			x = getWidth() - width;
		}
		g.drawImage(image, x, y, width, height, null);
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
