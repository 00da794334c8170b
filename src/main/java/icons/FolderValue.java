/*
 * Holds a link's layout data (source and target blocks, main and alternate boxes, offset, depth,
 * drag mode) as plain fields that layouts and tools set, and tracks its end points in two steps.
 * The current points come from the inherited getters, commitChange takes a snapshot of them and
 * fires a points change, and isChangePending compares the current points against that snapshot.
 * notifyChanged then has the link laid out again and repainted on its canvas.
 */
package icons;

import java.awt.Point;

/**
 * A linked element of a laid-out graph: a line element running from a source block to a target
 * block. The layout places it in a box (a main and an alternate slot) at a vertical offset and a
 * nesting depth; tools drag it in one of several modes (2 pinned, 3 and 4 moved by a port point)
 * and commit the change when the drag ends.
 */
public class FolderValue extends Element2 {
	private GraphBlock sourceBlock;
	private GraphBlock targetBlock;
	private Box box;
	private Box altBox;
	private double offset;
	private int depth;
	private int mode;
	private Point committedStart;
	private Point committedEnd;

	public FolderValue(String typeName) {
		super(typeName);
	}

	/** A link of the given type from one block to another. */
	public FolderValue(String typeName, GraphBlock sourceBlock, GraphBlock targetBlock) {
		super(typeName);
		this.sourceBlock = sourceBlock;
		this.targetBlock = targetBlock;
	}

	public GraphBlock getSourceBlock() {
		return sourceBlock;
	}

	public void setSourceBlock(GraphBlock sourceBlock) {
		this.sourceBlock = sourceBlock;
	}

	public GraphBlock getTargetBlock() {
		return targetBlock;
	}

	public void setTargetBlock(GraphBlock targetBlock) {
		this.targetBlock = targetBlock;
	}

	/** The box the layout placed the link in (the main slot). */
	public Box getBox() {
		return box;
	}

	public void setBox(Box box) {
		this.box = box;
	}

	/** The alternate box slot, used by layouts that place links twice. */
	public Box getAltBox() {
		return altBox;
	}

	public void setAltBox(Box altBox) {
		this.altBox = altBox;
	}

	/** The vertical offset of the link in model units, measured like a block's base offset. */
	public double getOffset() {
		return offset;
	}

	public void setOffset(double offset) {
		this.offset = offset;
	}

	/** How deeply the link is nested below other links; deeper links are laid out first. */
	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	/** How the link follows a drag: 2 pinned to its bottom-right, 3 and 4 moved by a port point. */
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Takes the current end points as the committed state; listeners of "points" hear of the
	 * change when the points moved since the last commit.
	 */
	public void commitChange() {
		// The old points are kept so the event can carry both states; before the first commit they
		// are null.
		Point oldStart = committedStart, oldEnd = committedEnd;
		committedStart = new Point(getStartX(), getStartY());
		committedEnd = new Point(getEndX(), getEndY());
		// Point.equals(null) is false, so the first commit always fires, with null as the old
		// value.
		if (!committedStart.equals(oldStart) || !committedEnd.equals(oldEnd)) {
			// For example, moving the start from (0,0) to (5,0) fires the old pair [(0,0), end]
			// and the new pair [(5,0), end].
			firePropertyChange("points", oldStart == null ? null : new Point[] { oldStart, oldEnd },
				new Point[] { committedStart, committedEnd });
		}
	}

	/** Whether the end points moved since the last {@link #commitChange()}. */
	public boolean isChangePending() {
		// No commit yet counts as pending; committedEnd is set together with committedStart, so it
		// is non-null whenever the first test fails.
		return committedStart == null || committedStart.x != getStartX() || committedStart.y != getStartY()
			|| committedEnd.x != getEndX() || committedEnd.y != getEndY();
	}

	/** Tells the canvas the link changed: it is laid out and painted again. */
	public void notifyChanged() {
		revalidate();
		Canvas canvas = getCanvas();
		// With a canvas only the link's bounds on it are repainted; without one the element
		// repaints itself.
		if (canvas != null) {
			canvas.repaint(getBounds());
		} else {
			repaint();
		}
	}

	/** The class item at the start of the link (its source node), or null when that is no class. */
	public ClassType getPrimaryType() {
		// Uses the graph's source vertex, not the sourceBlock field, so the two can be set
		// independently.
		Vertex source = getSource();
		return source instanceof ClassType ? (ClassType) source : null;
	}

	/** The class item at the end of the link (its target node), or null when that is no class. */
	public ClassType getSecondaryType() {
		Vertex target = getTarget();
		return target instanceof ClassType ? (ClassType) target : null;
	}
}
