/*
 * Provides the base Swing component for a wireframe shape. It listens to the node it shows and
 * re-lays out and repaints itself on any property change. The same happens for edits reported
 * through its own change support, such as typed text. setModel moves the listener from the old
 * node to the new one, so only the current node drives repaints. Locking and editability are
 * worked out from the node and the canvas, and snapping goes through getSnapBounds, which
 * subclasses may narrow.
 */
package icons;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The component of one wireframe shape on an editor canvas, made by its shape type
 * (createView). It shows a model node (a ComponentNode) at the zoom of its canvas: it is
 * repainted when the node changes, and a locked node cannot be moved or edited through it.
 * Snapping uses its snap bounds (by default its bounds; shapes with a frame drawn around their
 * content narrow them).
 */
public abstract class ShapeView extends DiagramNode implements ColoredElement {
	private final Canvas canvas;
	private final Object type;
	private ComponentNode model;
	/**
	 * One listener instance is kept so it can be removed from the old node in setModel; a new
	 * instance each time could not be detached.
	 */
	private final PropertyChangeListener modelListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			// The property name is passed on so subclasses overriding modelChanged can react to
			// just that change.
			modelChanged(evt.getPropertyName());
		}
	};

	private final java.beans.PropertyChangeSupport changeSupport = new java.beans.PropertyChangeSupport(this);

	protected ShapeView(Canvas canvas, Object type) {
		this.canvas = canvas;
		this.type = type;
		setOpaque(false);
		// Text typed in an inline editor of the view (see LabelTextListener) lays it out anew.
		changeSupport.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				revalidate();
				repaint();
			}
		});
	}

	/** The support that tells the view's listeners about edits in progress, such as typed text. */
	public java.beans.PropertyChangeSupport getChangeSupport() {
		return changeSupport;
	}

	/** Lays the view out and paints it again, as after a change of all of its node. */
	public void refresh() {
		modelChanged(null);
	}

	/**
	 * The font of a font state at zoom 1: its name, style and size, the defaults standing in for
	 * unset values.
	 */
	public java.awt.Font resolveFont(FontState state) {
		if (state == null) {
			// A null state gives the default name and style at size 12.
			return new java.awt.Font(FontState.DEFAULT_FONT_NAME, FontState.DEFAULT_FONT_STYLE, 12);
		}
		String name = state.getFontName() != null ? state.getFontName() : FontState.DEFAULT_FONT_NAME;
		// Only the unset marker falls back to the default style; any other value, plain included,
		// is used as given.
		int style = state.getFontStyle() == FontState.UNSET_VALUE ? FontState.DEFAULT_FONT_STYLE : state.getFontStyle();
		// A size of zero or less falls back to 12.
		int size = state.getFontSize() > 0 ? state.getFontSize() : 12;
		return new java.awt.Font(name, style, size);
	}

	/** The canvas showing this view. */
	public Canvas getCanvas() {
		return canvas;
	}

	/** The shape type that made this view. */
	public Object getType() {
		return type;
	}

	/** The node shown, or null before one is set. */
	public ComponentNode getModel() {
		return model;
	}

	/** Shows the node: the view listens to it and is repainted when it changes. */
	public void setModel(ComponentNode model) {
		// Setting the same node again is a no-op; without this check it would still trigger a full
		// relayout and repaint.
		if (this.model == model) {
			return;
		}
		if (this.model != null) {
			// Detaches from the old node first, so that node's later changes no longer repaint
			// this view.
			this.model.removePropertyChangeListener(modelListener);
		}
		this.model = model;
		if (model != null) {
			model.addPropertyChangeListener(modelListener);
			// The element is only updated for a non-null node; setting null keeps the previous
			// element.
			setElement(model.getModelElement());
		}
		// Always ends with a full refresh, including when the node is cleared to null.
		modelChanged(null);
	}

	/** Called when a property of the node changed (null: all); lays out and repaints the view. */
	protected void modelChanged(String property) {
		revalidate();
		repaint();
	}

	/** The zoom of the canvas (1 without a canvas). */
	public double getZoom() {
		// A missing canvas, or a zoom of zero or below, counts as 1, so callers may multiply or
		// divide by it freely.
		return canvas != null && canvas.getZoom() > 0 ? canvas.getZoom() : 1.0;
	}

	/** Whether the node is locked against moves and edits. */
	public boolean isLocked() {
		return model != null && model.isLocked();
	}

	/** Whether the shown diagram can be changed through this view. */
	public boolean isEditable() {
		// Requires all three: an unlocked node (a view with no node counts as unlocked), a canvas,
		// and an editable canvas.
		return !isLocked() && canvas != null && canvas.isEditable();
	}

	/** The bounds other shapes snap to, in the parent's coordinates. */
	public Rectangle getSnapBounds() {
		return getBounds();
	}

	/** The bounds other shapes snap to of any node: a shape view's snap bounds, else its bounds. */
	public static Rectangle snapBoundsOf(DiagramNode node) {
		// Lets snapping code treat any diagram node alike; only shape views can report narrowed
		// bounds.
		return node instanceof ShapeView ? ((ShapeView) node).getSnapBounds() : node.getBounds();
	}
}
