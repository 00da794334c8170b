/*
 * NamedLeaf view whose operations map onto Swing: visibility, repaint, revalidate, location and,
 * for layer shifts, the enclosing JLayeredPane. A depth counter brackets batches of changes. Model
 * change notifications and figure updates both end in refreshView, and child changes end in
 * relayout.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JLayeredPane;

/**
 * A named node view of a stereotyped node spec, with the view operations its subclasses build on:
 * showing, highlighting, moving (also across the canvas' layers), insets, batched updates and the
 * rules for the connections and links it accepts (any, while it is on its canvas).
 */
public class ShapeNodeView extends NamedLeaf {
	/**
	 * Setting this repaints every time, even when the value does not change.
	 */
	private boolean highlighted;
	private int updateDepth;
	private final Insets horizontalInsets = new Insets(0, 0, 0, 0);

	public ShapeNodeView(DiagramCanvas canvas, StereotypedNodeSpec spec) {
		super(canvas, spec);
	}

	public void setFigureVisible(boolean visible) {
		setVisible(visible);
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	protected void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		repaint();
	}

	/** Moves the view the given number of layers up (down for a negative delta) on its canvas. */
	protected void shiftLayer(int delta) {
		Container parent = getParent();
		if (parent instanceof JLayeredPane) {
			JLayeredPane pane = (JLayeredPane) parent;
			// For example, a view on layer 100 shifted by -1 ends on layer 99. Outside a
			// JLayeredPane the call has no effect.
			pane.setLayer(this, pane.getLayer(this) + delta);
		}
	}

	protected void refreshFigure() {
		repaint();
	}

	/** Starts a batch of changes; the view is laid out once, when the outermost batch ends. */
	protected void beginUpdate() {
		updateDepth++;
	}

	protected void endUpdate() {
		// The depth check ignores an unmatched endUpdate instead of letting the counter go
		// negative. With begin, begin, end, end, only the last end revalidates and repaints.
		if (updateDepth > 0 && --updateDepth == 0) {
			revalidate();
			repaint();
		}
	}

	public boolean isUpdating() {
		return updateDepth > 0;
	}

	/** The space kept free at the left and right of the view's content. */
	public Insets getHorizontalInsets() {
		// Returns a clone, so callers can't change the stored insets; top and bottom are always 0
		// here.
		return (Insets) horizontalInsets.clone();
	}

	protected void setHorizontalInsets(int leftInset, int rightInset) {
		// Only left and right change, and revalidate schedules a new layout that uses them.
		horizontalInsets.left = leftInset;
		horizontalInsets.right = rightInset;
		revalidate();
	}

	public void moveHorizontally(int delta) {
		// Moves within the parent's coordinates. For example, x 40 with delta -15 gives x 25, and
		// y is unchanged.
		setLocation(getX() + delta, getY());
	}

	public void moveVertically(int delta) {
		setLocation(getX(), getY() + delta);
	}

	/** Shows a change of the view's model: the view is refreshed. */
	public void handleChange(int kind, ChangeSource source, ChangeDetail detail) {
		// Kind, source and detail are ignored, so every change leads to a full refresh.
		refreshView();
	}

	public void paintRegion(Rectangle clipBounds) {
		repaint(clipBounds);
	}

	public boolean acceptsConnection(Figure source, Element2 element) {
		// Both rules depend only on isRemoved; the source and the element are not consulted.
		return !isRemoved();
	}

	public boolean acceptsLink(Element2 source) {
		return !isRemoved();
	}

	protected void detach() {
		removeFromCanvas();
	}

	/** Shows the element of the presentation (a presentation without one changes nothing). */
	protected void applyPresentation(Presentation presentation, Object spec) {
		if (presentation != null && presentation.element != null) {
			setModelElement(presentation.element);
		}
	}

	public void updateFigure() {
		refreshView();
	}

	/** Lays the view out again after children of its element were added (attach) or removed. */
	protected void childrenChanged(boolean attach, ModelElement2[] children) {
		relayout();
	}

	public void updatePreferredSize(int newPreferredWidth, int newPreferredHeight) {
		setPreferredSize(new Dimension(newPreferredWidth, newPreferredHeight));
		revalidate();
	}
}
