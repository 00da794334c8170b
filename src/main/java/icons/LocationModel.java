/*
 * Pairs two independent range models, one per axis, created with the instance; the getters always
 * return the same objects, so listeners attached to them stay attached.
 */
package icons;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

/** The horizontal and vertical scroll positions of a frame's content. */
public class LocationModel {
	private final BoundedRangeModel horizontalModel = new DefaultBoundedRangeModel();
	private final BoundedRangeModel verticalModel = new DefaultBoundedRangeModel();

	public BoundedRangeModel getHorizontalModel() {
		return horizontalModel;
	}

	public BoundedRangeModel getVerticalModel() {
		return verticalModel;
	}
}
