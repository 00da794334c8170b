/*
 * Keeps a pool's orientation and its ordered lanes. addLane both records a lane and makes it a
 * child view, taking it off its diagram's top level first.
 */
package icons;

/**
 * The BPMN pool shape (type "BPPool"): laid out horizontally (lanes stacked top to bottom) or
 * vertically.
 */
public class BpmnPoolFigure extends ClassFigure {
	/**
	 * Starts horizontal; setHorizontal flags a change only when the value differs.
	 */
	private boolean horizontal = true;
	private final java.util.List<ClassFigure> lanes = new java.util.ArrayList<ClassFigure>();

	public BpmnPoolFigure() {
		super("BPPool");
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean horizontal) {
		if (this.horizontal != horizontal) {
			this.horizontal = horizontal;
			markModified();
		}
	}

	/** Puts a lane into the pool, as its last lane and as its child view. */
	public void addLane(ClassFigure lane) {
		// A null lane, or one already in the pool, is ignored, so adding the same lane twice keeps
		// one entry.
		if (lane != null && !lanes.contains(lane)) {
			// a top-level view of its diagram leaves the top level: from now on the pool shows it
			DiagramElement3 diagram = lane.getDiagram();
			if (lane.getParentComponent() == null && diagram != null && java.util.Arrays.asList(diagram.getChildren()).contains(lane)) {
				diagram.removeShape(lane);
				// The removed flag is cleared after removeShape, since the lane lives on as the
				// pool's child.
				lane.setRemoved(false);
			}
			lanes.add(lane);
			addChild(lane);
			markModified();
		}
	}

	/** The lanes of the pool, in order. */
	public ClassFigure[] getLanes() {
		// Returns a fresh array on each call; changing it does not change the pool.
		return lanes.toArray(new ClassFigure[lanes.size()]);
	}
}
