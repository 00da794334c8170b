/*
 * Builds a diagram node figure from a spec. The constructor makes a NamedLeaf as the name view and
 * a controller for it, sizes the figure, and hooks up mouse and component listeners. Presses,
 * releases and clicks go through dispatch, which hit-tests the spec's shape and calls
 * handlePointerEvent; moves and resizes call updateBounds to keep the name view aligned. addNotify
 * and removeNotify bind and release the controller as the figure joins or leaves a canvas, and
 * removeNotify also takes a name view placed on the canvas off later.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A node figure drawn by its node spec's shape, with a name view and a controller of the class
 * the spec names (made with the figure's shape model, a {@link NamedLeaf}; a plain
 * {@link ModelElementController} when the spec names none of that kind). The name view is a
 * child filling the figure, or sits on the canvas below the figure. Pointer events go through
 * {@link #handlePointerEvent}; a new element is set up by {@link #initializeNewElement}.
 */
public class NodeFigureBase extends DiagramNode {
	/** Pointer location: outside the shape drawn. */
	public static final int OUTSIDE = 0;
	/** Pointer location: on the shape drawn. */
	public static final int INSIDE = 1;

	private final NodeCanvas canvas;
	private final StereotypedNodeSpec spec;
	private final ModelElementController controller;

	public NodeFigureBase(NodeCanvas canvas, StereotypedNodeSpec spec) {
		this.canvas = canvas;
		this.spec = spec;
		NamedLeaf model = new NamedLeaf((DiagramCanvas) canvas, spec);
		model.setText(spec.getDisplayName());
		// No name view exists yet, so setNameView only stores the model and does not add it as a
		// child.
		setNameView(model);
		controller = createController(spec, model);
		controller.setFigure(this);
		Dimension size = spec.getDefaultSize();
		if (size != null) {
			setSize(size);
		}
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				dispatch(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				dispatch(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				dispatch(e);
			}
		};
		addMouseListener(mouse);
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentMoved(ComponentEvent e) {
				updateBounds();
			}

			@Override
			public void componentResized(ComponentEvent e) {
				updateBounds();
			}
		});
	}

	/**
	 * Loads the class named by the spec and calls its public constructor that takes a NamedLeaf. A
	 * missing class, a missing constructor or a failing constructor is logged. A class that is no
	 * ModelElementController is passed over silently. All of these end with the plain controller.
	 */
	private static ModelElementController createController(StereotypedNodeSpec spec, NamedLeaf model) {
		String className = spec.getControllerClassName();
		if (className != null) {
			try {
				Class<?> type = Class.forName(className);
				if (ModelElementController.class.isAssignableFrom(type)) {
					return (ModelElementController) type.getConstructor(NamedLeaf.class).newInstance(model);
				}
			} catch (ReflectiveOperationException e) {
				ErrorLogger.log(e);
			}
		}
		return new ModelElementController(model);
	}

	private void dispatch(MouseEvent e) {
		NodeShape shape = spec.getShape();
		// A spec with no shape counts every point as inside; with a shape, only points that its
		// top-level hit test accepts count.
		int location = shape == null || shape.contains(e.getX(), e.getY(), this, true) ? INSIDE : OUTSIDE;
		handlePointerEvent(this, new PointerEvent(e), location, e.getModifiersEx());
	}

	public StereotypedNodeSpec getSpec() {
		return spec;
	}

	/** The controller made for the figure. */
	public ModelElementController getController() {
		return controller;
	}

	/** The shape type the figure was made for (its spec's type name). */
	public String getShapeTypeName() {
		return spec.getTypeName();
	}

	public Canvas getCanvas() {
		if (canvas instanceof Canvas) {
			return (Canvas) canvas;
		}
		// When the canvas given is no Canvas, the nearest Canvas ancestor is used, which is null
		// while the figure is outside one.
		return (Canvas) javax.swing.SwingUtilities.getAncestorOfClass(Canvas.class, this);
	}

	/** Replaces the name view; a former view shown in the figure gives its place to the new one. */
	public void setNameView(NodeView nv) {
		NodeView old = nameView;
		nameView = nv;
		// The new view replaces the old one as a child only when the old one was a child of this
		// figure; otherwise it is just stored, and where it goes is left to the caller.
		if (old != null && old != nv && old.getParent() == this) {
			remove(old);
			if (nv != null) {
				add(nv);
			}
		}
	}

	/** Shows the element, bound through the controller. */
	@Override
	public void setElement(ModelElement2 element) {
		super.setElement(element);
		// An element the controller already holds is not bound again.
		if (element != null && controller.getModelElement() != element) {
			controller.setModelElement(element);
		}
	}

	/** A figure put (back) on a canvas binds its controller to its element again. */
	@Override
	public void addNotify() {
		super.addNotify();
		// Only a controller with no element is bound; one that already holds an element is left as
		// it is.
		if (getModelElement() != null && controller.getModelElement() == null) {
			controller.setModelElement(getModelElement());
		}
	}

	/**
	 * A figure leaving its canvas takes along a name view it placed there, and its controller
	 * stops following the element.
	 */
	@Override
	public void removeNotify() {
		final NodeView view = nameView;
		final java.awt.Container parent = getParent();
		// Only a name view that sits beside the figure in the same container is taken along; a
		// view inside the figure leaves with it.
		if (view != null && parent != null && view.getParent() == parent) {
			// Later, as the container is still removing this figure.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The view is removed only if it is still in that container and the figure has
					// not been put back there in the meantime.
					if (view.getParent() == parent && getParent() != parent) {
						parent.remove(view);
						parent.repaint();
					}
				}
			});
		}
		controller.dispose();
		super.removeNotify();
	}

	/** Shows a newly created element and sets it up. */
	void setNewElement(ModelElement2 element) {
		setElement(element);
		initializeNewElement();
	}

	/** Sets up a newly created element: the name view shows its name. */
	protected void initializeNewElement() {
		ModelElement2 element = getModelElement();
		if (element != null && nameView != null && element.getNickname() != null) {
			nameView.setText(element.getNickname());
		}
	}

	/**
	 * A teamwork change touching the figure's element was applied: the figure shows the element
	 * again.
	 */
	protected void applyChange(ModelChange chg, ChangeContext ctx) {
		ModelElement2 element = getModelElement();
		if (element != null && nameView != null && element.getNickname() != null) {
			nameView.setText(element.getNickname());
		}
		repaint();
	}

	/** How connectors attach to the figure: the spec's connection mode. */
	public int getConnectionStyle(Element2 element) {
		return spec.getConnectionMode();
	}

	/**
	 * Handles a pointer event on the figure f; location is INSIDE or OUTSIDE the shape, info the
	 * extended modifiers. A press on the shape focuses the figure. Returns whether it was handled.
	 */
	public boolean handlePointerEvent(DiagramNode f, PointerEvent evt, int location, int info) {
		// Consumed events and events outside the shape return false. Releases and clicks on the
		// shape also return false, because only a press is consumed.
		if (evt.isConsumed() || location != INSIDE) {
			return false;
		}
		if (evt.getId() == MouseEvent.MOUSE_PRESSED) {
			f.requestFocusInWindow();
			f.repaint();
			evt.consume();
			return true;
		}
		return false;
	}

	/**
	 * Brings the name view in line with the figure: a child fills the figure; a view on the
	 * canvas is centred below the figure at its preferred size.
	 */
	public void updateBounds() {
		if (nameView == null) {
			return;
		}
		if (nameView.getParent() == this) {
			nameView.setBounds(0, 0, getWidth(), getHeight());
		} else if (nameView.getParent() != null && nameView.getParent() == getParent()) {
			Dimension size = nameView.getPreferredSize();
			// Width and height are at least 1, so a view with an empty preferred size still gets
			// an area. For example, with getCenterX() 150, getBottom() 200 and a preferred size of
			// 60 by 20, the view gets (120, 200, 60, 20).
			int width = Math.max(size.width, 1);
			nameView.setBounds(new Rectangle(getCenterX() - width / 2, getBottom(), width, Math.max(size.height, 1)));
		}
	}

	/** Tells the canvas (and property listeners, "changed") that the figure changed. */
	public void fireChanged() {
		Canvas c = getCanvas();
		if (c != null) {
			c.setModified(true);
		}
		// The old and new values always differ, so the event fires on every call.
		firePropertyChange("changed", false, true);
	}

	@Override
	public void doLayout() {
		// This replaces the container's layout: a name view that is a child always fills the
		// figure, matching updateBounds.
		if (nameView != null && nameView.getParent() == this) {
			nameView.setBounds(0, 0, getWidth(), getHeight());
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		NodeShape shape = spec.getShape();
		if (shape != null) {
			// The shape is painted after the component's own painting, so it lies on top of it.
			shape.paint((Graphics2D) g, this);
		}
	}
}
