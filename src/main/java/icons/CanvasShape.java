package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A shape drawn as a component on a diagram canvas. It keeps its host (the container shape it
 * lies in, or none when it lies on the canvas itself), its child shapes, its selection, and an
 * overlay laid over it while it is selected (handles, buttons). Bounds are applied through
 * {@link #applyBounds}, so subclasses can react to moves and resizes; the zoom factor converts
 * model sizes to component sizes.
 */
public abstract class CanvasShape extends JComponent implements ShapeHost, DraggableItem {
	private final DiagramCanvas canvas;
	private ShapeHost host;
	private final List<CanvasShape> children = new ArrayList<CanvasShape>();
	private ShapeOverlay overlay;
	private boolean selected;
	private boolean autoSize = true;
	private boolean customSize;
	private boolean clipped;

	/** Component size per model size (the canvas zoom when the shape was last laid out). */
	protected double zoomFactor = 1.0;

	protected CanvasShape(DiagramCanvas canvas) {
		this.canvas = canvas;
		if (canvas != null && canvas.getZoom() > 0) {
			zoomFactor = canvas.getZoom();
		}
		setOpaque(false);
	}

	/** The canvas this shape is shown on. */
	public DiagramCanvas getCanvas() {
		return canvas;
	}

	/** What the shape is shown in for tools: the canvas, whose renderer is the active tool. */
	public DiagramCanvas getPresentation() {
		return canvas;
	}

	public ShapeHost getHost() {
		return host;
	}

	/*
	 * Children
	 */

	public void addChild(CanvasShape child, boolean notify) {
		if (child == null || child == this || children.contains(child)) {
			return;
		}
		ShapeHost oldHost = child.host;
		// The child keeps its place on screen: its bounds become relative to this shape.
		Container oldParent = child.getParent();
		Point at = child.getLocation();
		if (oldHost != null) {
			oldHost.removeChild(child);
		}
		if (oldParent != null) {
			at = SwingUtilities.convertPoint(oldParent, at, this);
			oldParent.remove(child);
		}
		children.add(child);
		child.host = this;
		add(child, 0);
		child.setLocation(at);
		if (notify) {
			child.hostChanged(oldHost, this);
		}
		revalidate();
		repaint();
	}

	public void removeChild(CanvasShape child) {
		if (children.remove(child)) {
			child.host = null;
			remove(child);
			repaint();
		}
	}

	/**
	 * Moves the shape to the owner (a container shape), or with null out of its host onto the
	 * canvas itself; either way it keeps its place on screen.
	 */
	public void setOwner(ShapeHost owner) {
		if (owner == host) {
			return;
		}
		if (owner != null) {
			owner.addChild(this, true);
			return;
		}
		ShapeHost oldHost = host;
		Container oldParent = getParent();
		Point at = getLocation();
		oldHost.removeChild(this);
		host = null;
		if (canvas != null && oldParent != null) {
			at = SwingUtilities.convertPoint(oldParent, at, canvas);
			canvas.addShape(this);
			setLocation(at);
		}
		hostChanged(oldHost, null);
	}

	/** Takes the label naming this shape as one of its child shapes, so that it goes along with it. */
	public void attachLabel(CanvasShape label) {
		addChild(label, true);
	}

	/**
	 * Puts the shape on the layer it is drawn on: it takes the layer's zoom. Null takes it off its
	 * layer, and its overlay and editor go with it.
	 */
	public void setLayer(DrawingLayer layer) {
		if (layer == null) {
			disposeEditor();
		} else if (layer.getZoom() > 0) {
			zoomFactor = layer.getZoom();
		}
	}

	/** The child shapes, in the order they were added. */
	public List<CanvasShape> getChildShapes() {
		return new ArrayList<CanvasShape>(children);
	}

	/**
	 * Called after the shape moved to another host (origin: what moved it). Keeps the overlay of
	 * a selected shape over it.
	 */
	protected void hostChanged(ShapeHost oldHost, Object origin) {
		if (overlay != null && overlay.getParent() != null) {
			overlay.updateLocation();
		}
	}

	/*
	 * Bounds
	 */

	/** Moves the shape, keeping its size. */
	public void moveTo(int x, int y) {
		applyBounds(new Rectangle(x, y, getWidth(), getHeight()), false, true, new Rectangle(), null, null);
	}

	/** Resizes the shape, keeping its place; the size counts as given by the user. */
	public void setShapeSize(int width, int height) {
		applyBounds(new Rectangle(getX(), getY(), width, height), true, true, new Rectangle(), null, null);
	}

	/**
	 * Sets the bounds. boundsChanged marks a size given by the user (a custom size); atomic
	 * notifies the size change at once.
	 */
	public void setShapeBounds(int x, int y, int width, int height, boolean boundsChanged, boolean atomic) {
		applyBounds(new Rectangle(x, y, width, height), boundsChanged, atomic, new Rectangle(), null, null);
	}

	/** Applies the shape's present bounds again (an image shape writes them to its node). */
	public void applyBounds() {
		applyBounds(getBounds(), false, true, new Rectangle(), null, null);
	}

	/** A horizontal canvas position (pixels) in diagram units, at the shape's zoom factor. */
	public int toModelX(int x) {
		return (int) Math.round(x / zoomFactor);
	}

	/** A vertical canvas position (pixels) in diagram units, at the shape's zoom factor. */
	public int toModelY(int y) {
		return (int) Math.round(y / zoomFactor);
	}

	/**
	 * Applies new bounds. boundsChanged: the size was given by the user (so auto size no longer
	 * applies); atomic: the size change is notified now (else the caller calls sizeChanged when
	 * its series of changes ends); newClip: the part of the shape left visible by its host (empty
	 * when none is cut); the mouse positions are those of the gesture that changed the bounds, or
	 * null.
	 */
	protected void applyBounds(Rectangle newBounds, boolean boundsChanged, boolean atomic, Rectangle newClip,
			Point lastMousePos, Point lastClickPos) {
		boolean resized = newBounds.width != getWidth() || newBounds.height != getHeight();
		if (boundsChanged && resized) {
			customSize = true;
		}
		setBounds(newBounds);
		if (overlay != null && overlay.getParent() != null) {
			overlay.updateLocation();
		}
		if (resized && atomic) {
			sizeChanged();
		}
	}

	/** Called after the size changed: lays out the children and the overlay again. */
	protected void sizeChanged() {
		revalidate();
		if (overlay != null && overlay.getParent() != null) {
			overlay.updateLocation();
			overlay.doLayout();
		}
		repaint();
	}

	/** The width fitted to the minimum size (and, with snap, to the grid of the canvas). */
	protected int adjustWidth(int width, boolean snap) {
		int result = Math.max(width, getMinimumSize().width);
		return snap ? snap(result) : result;
	}

	protected int adjustHeight(int height, boolean snap) {
		int result = Math.max(height, getMinimumSize().height);
		return snap ? snap(result) : result;
	}

	private int snap(int size) {
		if (canvas == null || !canvas.isSnapEnabled() || !canvas.isViewVisible()) {
			return size;
		}
		int grid = Math.max(1, (int) Math.round(GRID_SIZE * zoomFactor));
		return Math.max(grid, (size + grid / 2) / grid * grid);
	}

	/** Grid step of the canvas at 100%. */
	private static final int GRID_SIZE = 10;

	@Override
	public Dimension getMinimumSize() {
		return isMinimumSizeSet() ? super.getMinimumSize() : new Dimension(MIN_SIZE, MIN_SIZE);
	}

	private static final int MIN_SIZE = 8;

	/** With auto size on (and no custom size), takes the preferred size. */
	public void updateSize() {
		if (autoSize && !customSize) {
			Dimension preferred = getPreferredSize();
			if (preferred.width != getWidth() || preferred.height != getHeight()) {
				applyBounds(new Rectangle(getX(), getY(), preferred.width, preferred.height), false, true, new Rectangle(), null, null);
			}
		}
	}

	public boolean isAutoSize() {
		return autoSize;
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
	}

	/** Whether the user gave this shape its size. */
	public boolean hasCustomSize() {
		return customSize;
	}

	public void setCustomSize(boolean customSize) {
		this.customSize = customSize;
	}

	public boolean isClipped() {
		return clipped;
	}

	public void setClipped(boolean clipped) {
		this.clipped = clipped;
	}

	/** The bottom edge in the host's coordinates. */
	public int getBottomY() {
		return getY() + getHeight();
	}

	/*
	 * Painting
	 */

	/** Shows the current state again. */
	public void refreshView() {
		repaint();
	}

	public void revalidateShape() {
		revalidate();
	}

	/** Repaints the shape and its overlay. */
	public void repaintShape() {
		repaint();
		if (overlay != null && overlay.getParent() != null) {
			overlay.repaint();
		}
	}

	/** Shows a changed look: the size follows, the view and the overlay are refreshed. */
	public void updateAppearance() {
		updateSize();
		refreshView();
		if (overlay != null && overlay.getParent() != null) {
			overlay.doLayout();
			overlay.repaint();
		}
	}

	/*
	 * Selection and overlay
	 */

	public boolean isSelected() {
		return selected;
	}

	/** Selects the shape: its overlay is laid over it on the canvas, or taken away. */
	public void setSelected(boolean selected) {
		if (this.selected == selected) {
			return;
		}
		this.selected = selected;
		ShapeOverlay shown = getOverlay();
		if (shown != null && canvas != null) {
			if (selected) {
				canvas.add(shown, JLayeredPane.PALETTE_LAYER);
				shown.updateLocation();
				shown.setVisible(true);
				shown.doLayout();
			} else {
				shown.setVisible(false);
				canvas.remove(shown);
			}
			canvas.repaint();
		}
		repaint();
	}

	/** The overlay of this shape, made on first use; null when the shape has none. */
	public ShapeOverlay getOverlay() {
		if (overlay == null) {
			overlay = createOverlay();
		}
		return overlay;
	}

	/** Makes the overlay: by default a plain one that follows the shape. */
	protected ShapeOverlay createOverlay() {
		return new ShapeOverlay(this);
	}

	/** Takes away the overlay and any edit component of the shape (when it leaves the canvas). */
	public void disposeEditor() {
		if (overlay != null) {
			Container parent = overlay.getParent();
			if (parent != null) {
				parent.remove(overlay);
				parent.repaint();
			}
			overlay = null;
		}
		selected = false;
	}

	/** Lets go of what the shape holds before it is dropped: its editor and overlay, and its child shapes. */
	public void disposeShape() {
		disposeEditor();
		for (CanvasShape child : new java.util.ArrayList<CanvasShape>(getChildShapes())) {
			removeChild(child);
			child.disposeShape();
		}
	}

	/** The Swing component that draws the shape: the shape itself. */
	public Component getComponent() {
		return this;
	}

	/** Whether the diagram shown can be changed. */
	public boolean isEditable() {
		return canvas != null && canvas.isEditable();
	}

	/**
	 * The shapes an action on this shape applies to: with this shape selected, every selected
	 * shape of the same class on the canvas; else this shape alone.
	 */
	public List getSameShapes() {
		List<CanvasShape> result = new ArrayList<CanvasShape>();
		if (selected && canvas != null) {
			collectSelected(canvas, getClass(), result);
		}
		if (!result.contains(this)) {
			result.add(0, this);
		}
		return result;
	}

	private static void collectSelected(Container container, Class type, List<CanvasShape> into) {
		for (Component component : container.getComponents()) {
			if (component instanceof CanvasShape) {
				CanvasShape shape = (CanvasShape) component;
				if (shape.isSelected() && shape.getClass() == type) {
					into.add(shape);
				}
			}
			if (component instanceof Container) {
				collectSelected((Container) component, type, into);
			}
		}
	}

	/*
	 * Popup menu
	 */

	/** The popup menu for a click at (x, y) in shape coordinates. */
	public JPopupMenu createPopup(int x, int y) {
		JPopupMenu popup = new JPopupMenu();
		populatePopup(popup, x, y);
		return popup;
	}

	/**
	 * Adds this shape's items to its popup menu; the base shape has none of its own, and
	 * subclasses add theirs.
	 */
	protected void populatePopup(JPopupMenu popup, int x, int y) {
		for (CanvasShape child : children) {
			if (child.getBounds().contains(x, y)) {
				child.populatePopup(popup, x - child.getX(), y - child.getY());
			}
		}
	}
}
