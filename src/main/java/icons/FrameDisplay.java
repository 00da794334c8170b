/*
 * Exposes the two scroll models of a diagram view, so restoring a position means setting their
 * values.
 */
package icons;

import javax.swing.BoundedRangeModel;

/**
 * The display of a frame's diagram: the models of its horizontal and vertical scroll position,
 * which callers set to move the view to a saved place.
 */
public interface FrameDisplay {

    BoundedRangeModel getXModel();

    BoundedRangeModel getYModel();
}
