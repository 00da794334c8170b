/*
 * Mutable node holding a point count and an ordered list of geometry targets; callers append with
 * addTarget, fill the returned object, then read the targets back by index.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** The points of a drawn group: how many there are and the connector segments between them. */
public class PointsNode extends ChildNode {
	private int count;
	/**
	 * Created once and final; addTarget is the only way in and nothing removes entries, so indexes
	 * stay stable.
	 */
	private final List<GeometryTarget> targets = new ArrayList<GeometryTarget>();

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTargetCount() {
		return targets.size();
	}

	public GeometryTarget getTarget(int index) {
		// Index must be 0 to getTargetCount() - 1; the list throws otherwise.
		return targets.get(index);
	}

	/** Appends a new, empty segment and returns it for filling. */
	public GeometryTarget addTarget() {
		GeometryTarget target = new GeometryTarget();
		targets.add(target);
		return target;
	}
}
