/*
 * Implements a node shape that binds a model element to a canvas component and keeps its label,
 * decorations and model listener in step with it. setModelElement moves the lazily created
 * listener to the new element. setFigure and updateNameState take the label text from the figure
 * first and from the element's nickname otherwise. The flag setters feed Decorations, whose
 * markers paintFigure draws. applyModel combines these when an existing element replaces the
 * shape's own, and nesting is read from the Swing parent chain rather than stored.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named node shape on a diagram canvas, made by a {@link NodeSpec} for a model element. Besides
 * the node view it keeps the figure it shows, the flags drawn as decorations (referenced, has
 * sub-diagram, annotated, transit band, quality score), the shapes attached to it, and a label
 * whose text follows the model's name.
 */
public class NamedLeaf extends DiagramShape implements ViewNode, NamedValue, Vertex, TreeType, ModelEditPart, ActivityDefinition, JoinColumnType {
	/**
	 * Fixed at construction; supplies the type name and the model listener's class name.
	 */
	private final NodeSpec nodeSpec;
	/**
	 * When set, the figure wins over the element's nickname as the label source.
	 */
	private ClassFigure figure;
	private boolean referenced;
	private boolean hasSubdiagram;
	private boolean annotated;
	private boolean modelAttached;
	private boolean transitBandVisible;
	/**
	 * Stored and read only; the drawn markers follow transitBandVisible, not these bits.
	 */
	private byte transitFlags;
	private boolean qualityScoreVisible;
	private boolean childSyncEnabled = true;
	/**
	 * Holds no duplicates and never the shape itself, in the order attached.
	 */
	private final List<NamedLeaf> attachedShapes = new ArrayList<NamedLeaf>();
	/**
	 * Null means the shape's own element is observed.
	 */
	private ModelElement2 observedParent;
	private final Decorations decorations = new Decorations();
	private final ViewSettings viewSettings = new ViewSettings();
	/**
	 * Created on first request from the node spec's class name, and released when the shape leaves
	 * its canvas.
	 */
	private AbstractShapeListener modelListener;

	public NamedLeaf(DiagramCanvas canvas, NodeSpec nodeSpec) {
		super(canvas, null);
		this.nodeSpec = nodeSpec;
	}

	public NodeSpec getNodeSpec() {
		return nodeSpec;
	}

	@Override
	public String getTypeName() {
		// Without a spec, DiagramShape's own type name is used.
		return nodeSpec != null ? nodeSpec.getTypeName() : super.getTypeName();
	}

	/** The model element the shape shows. */
	public ModelElement2 getModel() {
		return getElement();
	}

	public ModelElement2 getModelElement() {
		return getElement();
	}

	/** Shows the model and moves the shape's model listener to it. */
	@Override
	public void setModelElement(ModelElement2 element) {
		super.setModelElement(element);
		// The element is stored first, so the listener is moved to the element the shape already
		// shows; asking for the listener here also creates it if needed.
		AbstractShapeListener listener = getModelListener();
		if (listener != null) {
			listener.setModel(element);
		}
	}

	/**
	 * The listener that keeps the shape in step with its model: an instance of the node spec's
	 * listener class (made with this shape), on first use; null when the spec names none.
	 */
	public AbstractShapeListener getModelListener() {
		String className = nodeSpec != null ? nodeSpec.getListenerClassName() : null;
		// Creation is tried only while no listener exists. A failure is logged and leaves the
		// field null, so the next call tries again. The class needs a public constructor that
		// takes a NamedLeaf.
		if (modelListener == null && className != null) {
			try {
				modelListener = (AbstractShapeListener) Class.forName(className).getConstructor(NamedLeaf.class).newInstance(this);
			} catch (ReflectiveOperationException | ClassCastException e) {
				ErrorLogger.log(e);
			}
		}
		return modelListener;
	}

	/** The model listener stops listening before the shape leaves its canvas. */
	@Override
	public void removeFromCanvas() {
		// The field is checked instead of calling getModelListener, so removal never creates a
		// listener just to release it.
		if (modelListener != null) {
			modelListener.release();
		}
		super.removeFromCanvas();
	}

	public ViewSettings getViewSettings() {
		return viewSettings;
	}

	/** How the shape is shown: its model's master view, and whether animations are left out. */
	public class ViewSettings {
		/** The master view of the shape's model in the project of its diagram, or null. */
		public ComponentState getMasterView() {
			DiagramElement3 diagram = getDiagram();
			ModelElement2 model = getElement();
			// Null when the shape has no element or no diagram; the master view is looked up in
			// the diagram's project.
			return model == null || diagram == null ? null : model.getMasterModelViewDiagramElement(diagram.getProject());
		}

		/** A shape that is not displayed is not animated. */
		public boolean isAnimationSuppressed() {
			return !isDisplayed();
		}
	}

	public ClassFigure getFigure() {
		return figure;
	}

	/** The state shown for the shape: its figure, or null when it has none. */
	public ComponentState getState() {
		return figure;
	}

	/** The persistent presentation of the shape (its figure), or null when it has none. */
	public ClassFigure getPresentationModel() {
		return figure;
	}

	/** Sets the figure shown; with refresh the label is updated and the shape repainted. */
	public void setFigure(ClassFigure figure, boolean refresh) {
		this.figure = figure;
		// Without refresh, the label keeps its old text until updateNameState runs.
		if (refresh) {
			updateNameState();
			repaint();
		}
	}

	/**
	 * The nearest shape this one is nested in, or null when it sits on the canvas. (getOwner()
	 * stays the owning canvas, as for every ColumnType.)
	 */
	public NamedLeaf getOwnerShape() {
		// Walks the Swing parents past any non-shape containers, so a shape inside a panel inside
		// a shape still finds that shape.
		for (Container p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof NamedLeaf) {
				return (NamedLeaf) p;
			}
		}
		return null;
	}

	/** The nearest shape of an "Activity" this one is nested in, or null. */
	public ActivityElement getDefinition() {
		// Starts at the owner, so a shape is never its own definition even when it is an Activity;
		// the type name must match exactly.
		for (NamedLeaf shape = getOwnerShape(); shape != null; shape = shape.getOwnerShape()) {
			if ("Activity".equals(shape.getTypeName())) {
				return shape;
			}
		}
		return null;
	}

	/** The connector items of this shape's canvas that start or end at it. */
	public java.util.Vector getEdges() {
		java.util.Vector<Element2> edges = new java.util.Vector<Element2>();
		Canvas canvas = getCanvas();
		if (canvas != null) {
			// Scans every canvas item on each call; a connector whose both ends are this shape is
			// added once.
			for (Object item : canvas.getAllItems()) {
				if (item instanceof Element2) {
					Element2 edge = (Element2) item;
					if (edge.getSource() == this || edge.getTarget() == this) {
						edges.add(edge);
					}
				}
			}
		}
		return edges;
	}

	/** The shapes nested directly in this one. */
	public List<NamedLeaf> getChildShapes() {
		List<NamedLeaf> children = new ArrayList<NamedLeaf>();
		// Only direct components count; deeper shapes are reached through their own
		// getChildShapes.
		for (Component c : getComponents()) {
			if (c instanceof NamedLeaf) {
				children.add((NamedLeaf) c);
			}
		}
		return children;
	}

	/** The shapes attached to this one (e.g. pins or labels that follow it). */
	public List<NamedLeaf> getAttachedShapes() {
		// A live read-only view, so later attaches show up in it.
		return Collections.unmodifiableList(attachedShapes);
	}

	public void attachShape(NamedLeaf shape) {
		// null, the shape itself and shapes already attached are ignored.
		if (shape != null && shape != this && !attachedShapes.contains(shape)) {
			attachedShapes.add(shape);
		}
	}

	public void detachShape(NamedLeaf shape) {
		attachedShapes.remove(shape);
	}

	public boolean isDisposed() {
		return isRemoved();
	}

	/** Whether the shape is on a canvas that is shown. */
	public boolean isDisplayed() {
		// The shape must not be removed, must sit on a canvas and must be showing in a visible
		// window.
		return !isRemoved() && getCanvas() != null && isShowing();
	}

	/** With refresh the decorations follow the flags at once; else at the next update. */
	private void flagChanged(boolean refresh) {
		if (refresh) {
			decorations.update();
		}
	}

	public boolean isReferenced() {
		return referenced;
	}

	public void setReferenced(boolean referenced, boolean refresh) {
		this.referenced = referenced;
		flagChanged(refresh);
	}

	public boolean hasSubdiagram() {
		return hasSubdiagram;
	}

	public void setHasSubdiagram(boolean hasSubdiagram, boolean refresh) {
		this.hasSubdiagram = hasSubdiagram;
		flagChanged(refresh);
	}

	public boolean isAnnotated() {
		return annotated;
	}

	public void setAnnotated(boolean annotated, boolean refresh) {
		this.annotated = annotated;
		flagChanged(refresh);
	}

	public boolean isModelAttached() {
		return modelAttached;
	}

	public void setModelAttached(boolean modelAttached) {
		// Stored only; it does not affect drawing here.
		this.modelAttached = modelAttached;
	}

	/** Bit 1: transit from, bit 2: transit to. */
	public byte getTransitFlags() {
		return transitFlags;
	}

	public void setTransitFlags(byte transitFlags) {
		this.transitFlags = transitFlags;
	}

	public boolean isTransitBandVisible() {
		return transitBandVisible;
	}

	public void setTransitBandVisible(boolean visible, boolean refresh) {
		this.transitBandVisible = visible;
		flagChanged(refresh);
	}

	/** Only shapes of a model element can show a quality score. */
	public boolean isQualityScoreSupported() {
		return getElement() != null;
	}

	public boolean isQualityScoreVisible() {
		return qualityScoreVisible;
	}

	public void setQualityScoreVisible(boolean visible) {
		this.qualityScoreVisible = visible;
		// Repaints at once, unlike the flag setters, which take a refresh argument.
		repaint();
	}

	public boolean isChildSyncEnabled() {
		return childSyncEnabled;
	}

	public void setChildSyncEnabled(boolean enabled) {
		this.childSyncEnabled = enabled;
	}

	/** The kind of shape, by which contributors are looked up: the node type name. */
	public String getShapeKind() {
		return getTypeName();
	}

	/** The model element whose children this shape shows: the one set, else its own model. */
	public ModelElement2 getObservedParent() {
		return observedParent != null ? observedParent : getElement();
	}

	public void setObservedParent(ModelElement2 observedParent) {
		this.observedParent = observedParent;
	}

	/** Clears the label text. */
	public void resetLabel() {
		NodeView label = getLabel();
		// Does nothing for a shape without a label.
		if (label != null) {
			label.setText(null);
		}
	}

	/** Loads the label from a newly attached model: its nickname, or the figure's text if shown. */
	public void initLabel(ModelElement2 model) {
		NodeView label = getLabel();
		// The figure's text wins over the model's nickname; with neither, or with no label, the
		// label is left as it was.
		String name = figure != null ? figure.getLabelText() : model != null ? model.getNickname() : null;
		if (label != null && name != null) {
			label.setText(formatLabel(name));
		}
	}

	public Decorations getDecorations() {
		return decorations;
	}

	/**
	 * The markers drawn in the shape's top right corner for its flags: R referenced, S has
	 * sub-diagram, A annotated, T transit. update() takes them over from the flags and repaints.
	 */
	public class Decorations {
		private String markers = "";

		public void update() {
			// Markers are built in a fixed order, e.g. referenced and annotated give "RA"; a
			// repaint happens only when the string changed.
			StringBuilder b = new StringBuilder();
			if (referenced) b.append('R');
			if (hasSubdiagram) b.append('S');
			if (annotated) b.append('A');
			if (transitBandVisible) b.append('T');
			String updated = b.toString();
			if (!updated.equals(markers)) {
				markers = updated;
				repaint();
			}
		}

		public String getMarkers() {
			return markers;
		}
	}

	@Override
	protected void paintFigure(java.awt.Graphics2D g, boolean selected) {
		super.paintFigure(g, selected);
		String markers = decorations.getMarkers();
		// Draws the markers right-aligned 3 pixels from the right edge, in the foreground colour,
		// with the baseline one pixel below the font's ascent; e.g. markers 20 pixels wide on a
		// 100-pixel shape start at x 77.
		if (markers.length() > 0) {
			java.awt.FontMetrics fm = g.getFontMetrics();
			g.setColor(getForeground());
			g.drawString(markers, getWidth() - fm.stringWidth(markers) - 3, fm.getAscent() + 1);
		}
	}

	/**
	 * Makes the shape show the element in place of the model element it showed (e.g. an existing
	 * element picked by name completion). With isNew the replaced element was made for this shape
	 * only and is deleted; with setLabel the label takes the element's name. The other flags come
	 * from pasting (a cut source, a paste listener to drop, a forced move) and don't apply to a shape
	 * that only changes its element.
	 */
	public void applyModel(ModelElement2 element, ModelElement2 modelElement, boolean isNew, boolean setLabel, boolean isCut,
			boolean unlistenPasteModel, boolean forceMove) {
		// The new element is set first, so the listener has moved off the old element before that
		// element is deleted.
		setModelElement(element);
		if (setLabel) {
			updateNameState();
		}
		// Deletion needs an old element that differs from the new one; passing the same element
		// with isNew set deletes nothing.
		if (isNew && modelElement != null && modelElement != element) {
			modelElement.delete(this);
		}
	}

	/** The label text for a name: one line, without surrounding blanks; no name gives "". */
	public String formatLabel(String name) {
		// Line breaks and the blanks around them become one space, e.g. "Order\n  Item " gives
		// "Order Item".
		return name == null ? "" : name.trim().replaceAll("\\s*[\\r\\n]+\\s*", " ");
	}

	/** Sets the label (or the shape's own text) from the figure, else from the model's nickname. */
	public void updateNameState() {
		// Uses the same source order as initLabel, but with the shape's current element; with no
		// name, label and text stay unchanged.
		String name = figure != null ? figure.getLabelText() : getElement() != null ? getElement().getNickname() : null;
		if (name == null) {
			return;
		}
		NodeView label = getLabel();
		// A shape without a separate label view shows the name as its own text.
		if (label != null) {
			label.setText(formatLabel(name));
		} else {
			setText(formatLabel(name));
		}
	}
}
