/*
 * A component that draws a straight line between the centres of two node components and acts as an
 * undoable edit. Setting either end recomputes the end points once both ends are Components. run
 * creates and captures a state, then calls execute, which refuses locked contexts and adds the
 * line to the canvas on its first run. undo gives the captured state back to restore. A non-null
 * state therefore also marks that the edit ran.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.SwingUtilities;

/**
 * An undoable edit drawn as a link between two nodes of a diagram canvas. While its ends are set
 * it has no state; running it records a state (see {@link #createState()}) that undoing it puts
 * back.
 */
public abstract class AbstractNodeEdit extends Element2 {

	private final DiagramCanvas canvas;
	private final EditType editType;
	private NodeElement source;
	private NodeElement target;
	private int sourceHint;
	private int targetHint;
	private ElementState state;

	protected AbstractNodeEdit(DiagramCanvas canvas, EditType editType) {
		super(editType.getTypeName());
		this.canvas = canvas;
		this.editType = editType;
	}

	public EditType getEditType() {
		return editType;
	}

	/** The project of the canvas's diagram, or null while the canvas shows none. */
	public DiagramProject getProject() {
		return canvas != null ? canvas.getModelRoot() : null;
	}

	/** The state recorded when the edit ran, or null before. */
	public ElementState getState() {
		return state;
	}

	/** A new state for the edit to record; subclasses keep more in theirs. */
	protected ElementState createState() {
		return new BaseElementState();
	}

	// ---- ends ----------------------------------------------------------------------------------

	@Override
	public NodeElement getSource() {
		return source;
	}

	@Override
	public NodeElement getTarget() {
		return target;
	}

	public int getSourceHint() {
		return sourceHint;
	}

	public int getTargetHint() {
		return targetHint;
	}

	/** Starts the link at the node; the hint says where on the node it attaches. */
	public void setSource(NodeElement drawElement, int hint) {
		source = drawElement;
		sourceHint = hint;
		// Points change only once both ends are Components; setting the first end alone leaves the
		// geometry as it was.
		updatePoints();
	}

	/** Ends the link at the node; the hint says where on the node it attaches. */
	public void setTarget(NodeElement drawElement, int hint) {
		target = drawElement;
		targetHint = hint;
		updatePoints();
	}

	private void updatePoints() {
		Point from = centerOf(source);
		Point to = centerOf(target);
		if (from != null && to != null) {
			setPoints(from, to);
			repaint();
		}
	}

	private Point centerOf(NodeElement node) {
		if (!(node instanceof Component)) {
			return null;
		}
		Component c = (Component) node;
		// The centre in the node's own coordinates; for example, a 100 by 40 node gives (50, 20).
		Point center = new Point(c.getWidth() / 2, c.getHeight() / 2);
		// When both the link and the node are in a container, the centre is converted into the
		// link parent's coordinates. Otherwise the node's own position is used; for example, a
		// node at (10, 30) gives (60, 50).
		return getParent() != null && c.getParent() != null ? SwingUtilities.convertPoint(c, center, getParent())
				: new Point(c.getX() + center.x, c.getY() + center.y);
	}

	// ---- running and undoing -------------------------------------------------------------------

	/** Runs the edit in the context: a new state records it first. False when it did not run. */
	public boolean run(EditContext context) {
		// The state captures the edit before execute changes anything, so undo puts back the ends
		// the edit had before it ran.
		state = createState();
		state.capture(this);
		if (!execute(context)) {
			// A refused run clears the state, so a later undo does nothing.
			state = null;
			return false;
		}
		return true;
	}

	/** Undoes the edit after it ran. */
	public void undo(EditContext context) {
		// An undo before a successful run is ignored.
		if (state != null) {
			undo(context, state);
		}
	}

	/** Does the edit: not in a locked context; the link is put on its canvas when off it. */
	protected boolean execute(EditContext context) {
		if (context != null && context.isLocked()) {
			return false;
		}
		// Only a link without a parent is added, so running again after an undo does not add it a
		// second time.
		if (getParent() == null && canvas != null) {
			canvas.add(this);
			// Points are recomputed after adding, because centerOf converts into the parent's
			// coordinates only once the link has a parent.
			updatePoints();
		}
		repaint();
		return true;
	}

	/** Puts back the ends recorded in the state. */
	protected void undo(EditContext context, ElementState state) {
		state.restore(this);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(getForeground());
		// The end points are in parent coordinates; subtracting the link's own location turns them
		// into this component's local coordinates for drawing.
		int x = getX(), y = getY();
		g2.drawLine(getStartX() - x, getStartY() - y, getEndX() - x, getEndY() - y);
	}
}
