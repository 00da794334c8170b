/*
 * Creates the window an overview appears in; the overview can swap in a factory that makes other
 * windows.
 */
package icons;

import java.awt.Frame;

/**
 * Makes the plain windows the diagram overview is shown in; {@link DiagramOverview#setFactory}
 * puts another factory in place.
 */
public class OverviewFactory {

	/** A new, hidden overview window owned by the frame. */
	public OverviewWindow createOverview(Frame frame) {
		return new OverviewWindow(frame);
	}
}
