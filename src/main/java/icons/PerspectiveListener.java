package icons;

import java.util.EventListener;

/**
 * Kept by the main window (DockingTreeView.add3) for the perspective list that shows its
 * perspectives.
 */
public interface PerspectiveListener extends EventListener {
}
