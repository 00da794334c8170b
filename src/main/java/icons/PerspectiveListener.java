/*
 * Has a single callback with no arguments, so listeners get no event object describing the change.
 */
package icons;

import java.util.EventListener;

/**
 * Kept by the main window (DockingTreeView.add3) for the perspective list that shows its
 * perspectives: it is told to update after the window's layout changed, e.g. on entering or
 * leaving full screen (FullScreenRefreshTask).
 */
public interface PerspectiveListener extends EventListener {
	void update();
}
