/*
 * Component state of type "Group" that can resize itself to enclose its children.
 */
package icons;

import java.awt.Rectangle;
import java.util.Iterator;

/**
 * A view that groups other views so they are selected and moved together; its bounds are the
 * union of its members' bounds.
 */
public class ShapeGroup extends ComponentState {
	public static final String SHAPE_TYPE = "Group";

	public ShapeGroup() {
		super(SHAPE_TYPE);
	}

	/** Sets the bounds to the union of the member bounds. */
	public void fitToMembers() {
		Rectangle union = null;
		for (Iterator it = getChildren(); it.hasNext();) {
			Rectangle r = ((ComponentState) it.next()).getBounds();
			// Builds the union of successive rectangles. For example, members at (0,0,10,10) and
			// (20,5,10,10) give (0,0,30,15). With no members, the bounds stay unchanged.
			union = union == null ? r : union.union(r);
		}
		if (union != null) {
			setBounds(union.x, union.y, union.width, union.height);
		}
	}
}
