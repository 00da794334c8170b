/*
 * Keeps a merge node figure in step with its model element. A property-change listener moves from
 * the old element to the new one, and each change or newly set element leads to refreshView, which
 * updates the name view, bounds and paint. Work only happens while the figure sits inside both a
 * DiagramEditor and a DiagramPanel. An element set before then is remembered in elementsPending
 * and handled in addNotify once the figure is placed. removeNotify and addNotify detach and
 * reattach the listener as the figure leaves and rejoins the component tree.
 */
package icons;

import java.awt.Container;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * The figure of a merge (or decision) node: a node figure that follows its model element while it
 * is shown on a diagram editor in a diagram panel. A change of the element's properties comes in
 * as a {@link FigureEvent}; every change refreshes the view, whose name view shows the element's
 * name. Subclasses hook into the steps.
 */
public class MergeNodeFigure extends NodeFigureBase implements ConnectionPointOwner {

	/**
	 * One listener object per figure, so the same instance can be removed from an old element and
	 * added to a new one. Changes that arrive while the figure is off a diagram are dropped, not
	 * queued.
	 */
	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) {
			if (isOnDiagram()) {
				handleFigureEvent(new FigureEvent(MergeNodeFigure.this, event.getPropertyName()), event.getOldValue());
			}
		}
	};

	/** An element set while the figure was on no diagram waits to be handled until it is on one. */
	private boolean elementsPending;
	/**
	 * Whether the pending element replaced no element at all; it is passed on as isNew when the
	 * element is finally handled.
	 */
	private boolean pendingIsNew;

	public MergeNodeFigure(NodeCanvas canvas, StereotypedNodeSpec spec) {
		super(canvas, spec);
	}

	/**
	 * The figure's bounds, moved by the parent offset (null for none), stored in bounds (a new
	 * rectangle when null). Null while the figure has no size.
	 */
	public Rectangle2D computeBounds(Rectangle2D bounds, Point2D parentOffset) {
		// A figure with a width or height of 0 or less has no bounds yet.
		if (getWidth() <= 0 || getHeight() <= 0) {
			return null;
		}
		Rectangle2D result = bounds != null ? bounds : new Rectangle2D.Double();
		double dx = parentOffset == null ? 0 : parentOffset.getX();
		double dy = parentOffset == null ? 0 : parentOffset.getY();
		// A figure at (10, 20), 30 by 40, with offset (5, 5) gets the frame (15, 25, 30, 40).
		result.setFrame(getX() + dx, getY() + dy, getWidth(), getHeight());
		return result;
	}

	/** Follows the element: a new element is handed to {@link #handleModelElements}. */
	@Override
	public void setElement(ModelElement2 element) {
		ModelElement2 old = getModelElement();
		// Setting the same element again neither moves the listener nor handles the element twice.
		if (old != null && old != element) {
			old.removePropertyChangeListener(elementListener);
		}
		super.setElement(element);
		if (element != null && old != element) {
			element.addPropertyChangeListener(elementListener);
			if (isOnDiagram()) {
				elementsPending = false;
				// isNew is true only when the figure had no element before.
				handleModelElements(old == null, new ModelElement2[] { element });
			} else {
				elementsPending = true;
				pendingIsNew = old == null;
			}
		}
	}

	/** Whether the figure is on a diagram editor in a diagram panel, where its steps can run. */
	protected boolean isOnDiagram() {
		// Both ancestors must exist; a figure held by an editor outside a diagram panel still
		// counts as off the diagram.
		return getDiagramEditor() != null && getDiagramPanel() != null;
	}

	@Override
	public void removeNotify() {
		ModelElement2 element = getModelElement();
		if (element != null) {
			element.removePropertyChangeListener(elementListener);
		}
		super.removeNotify();
	}

	@Override
	public void addNotify() {
		super.addNotify();
		ModelElement2 element = getModelElement();
		if (element != null) {
			// Removing first keeps the listener from being registered twice, because setElement
			// already adds it while the figure is off screen.
			element.removePropertyChangeListener(elementListener);
			element.addPropertyChangeListener(elementListener);
			// Handles an element that setElement had to put off because the figure was not yet on
			// a diagram.
			if (elementsPending && isOnDiagram()) {
				elementsPending = false;
				handleModelElements(pendingIsNew, new ModelElement2[] { element });
			}
		}
	}

	/** The figure shows the given elements (isNew for the first); the view is refreshed. */
	protected void handleModelElements(boolean isNew, ModelElement2[] elements) {
		// This base version only refreshes; subclasses build on the new elements here.
		refreshView(false);
	}

	/** Puts the element's name into the name view. */
	protected void updateNameView(DiagramElement3 diagram, NodeView view) {
		ModelElement2 element = getModelElement();
		if (element != null) {
			// A set nickname takes priority over the name. With no element, the name view keeps
			// its current text.
			String name = element.getNickname() != null ? element.getNickname() : element.getName();
			view.setText(name);
		}
	}

	/** A style the figure depends on (named by dependency) changed in the model: the view is refreshed. */
	protected void styleChanged(ComponentState model, String dependency) {
		refreshView(false);
	}

	/**
	 * Updates the name view and repaints; keyDriven (a refresh while the name is typed) leaves the
	 * name view's bounds as they are.
	 */
	protected void refreshView(boolean keyDriven) {
		DiagramEditor editor = getDiagramEditor();
		NodeView view = getNameView();
		// The name view is only updated when an editor with a diagram and a name view all exist;
		// the repaint below happens either way.
		if (editor != null && editor.getDiagram() != null && view != null) {
			updateNameView(editor.getDiagram(), view);
		}
		if (!keyDriven) {
			updateBounds();
		}
		repaint();
	}

	/** A property of the element changed (oldvalue is its former value): the view is refreshed. */
	protected void handleFigureEvent(FigureEvent fe, Object oldvalue) {
		refreshView(false);
	}

	/** The diagram editor showing the figure, or null while it is on none. */
	public DiagramEditor getDiagramEditor() {
		// Walks the Swing parent chain, so it stays null until the figure is added somewhere under
		// a DiagramEditor.
		return (DiagramEditor) SwingUtilities.getAncestorOfClass(DiagramEditor.class, this);
	}

	/** The diagram panel holding the figure, or null while it is in none. */
	public Container getDiagramPanel() {
		return SwingUtilities.getAncestorOfClass(DiagramPanel.class, this);
	}

	/** Redraws the connectors at the figure: they are drawn by the figure's parent. */
	protected void refreshConnectors() {
		Container parent = getParent();
		if (parent != null) {
			// The parent is laid out again before it repaints the connectors it draws.
			parent.revalidate();
			parent.repaint();
		}
	}

	public void setNameShown(boolean shown) {
		NodeView view = getNameView();
		// Calls setVisible only when the requested state differs from the current one.
		if (view != null && view.isVisible() != shown) {
			view.setVisible(shown);
		}
	}
}
