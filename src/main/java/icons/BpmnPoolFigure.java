package icons;

/**
 * The BPMN pool shape (type "BPPool"): laid out horizontally (lanes stacked top to bottom) or
 * vertically.
 */
public class BpmnPoolFigure extends ClassFigure {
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
		if (lane != null && !lanes.contains(lane)) {
			lanes.add(lane);
			addChild(lane);
			markModified();
		}
	}

	/** The lanes of the pool, in order. */
	public ClassFigure[] getLanes() {
		return lanes.toArray(new ClassFigure[lanes.size()]);
	}
}
