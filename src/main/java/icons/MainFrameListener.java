/*
 * Saves the main window's state when it is closing; the other window and component callbacks do
 * nothing. On closing, it unlocks a modified frame, leaves full screen and releases the auto-hide
 * controller. It then stores the window state and bounds, the perspective, docking and toolbar
 * layouts, toolbar flags and the ribbon's minimized state.
 */
package icons;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

class MainFrameListener implements FrameEventListener {

    MainFrameListener(MainFrame frame) {
        this.frame = frame;
    }

    public void onComponentShown(Component component) {
    }

    public void onComponentHidden(Component component) {
    }

    public void onFrameOpened(FrameEvent event) {
    }

    public void onFrameClosing(FrameEvent event) {
        // A modified frame is unlocked before anything is saved.
        if (frame.isModified()) {
            frame.setLocked(false);
        }
        // While a full-screen pane is active, resetLayout(true) runs before the layouts below are
        // saved.
        if (frame.viewState != null) {
            frame.resetLayout(true);
        }
        // The controller is nulled after release so a later closing event does not release it
        // twice.
        if (frame.autoHideController != null) {
            frame.autoHideController.release(frame, frame.getDockingManager(), frame.getPaneRegistry());
            frame.autoHideController = null;
        }
        // An exception while querying the screen
        // is logged and the maximized state is kept.
        int state = frame.getExtendedState();
        // A maximized frame whose bounds differ from the usable screen area is stored as normal
        if (OsUtil.needsMaximizedBoundsCheck() && state == Frame.MAXIMIZED_BOTH) {
            try {
                Rectangle maxBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                if (maxBounds != null && !maxBounds.equals(frame.getBounds()))
                    state = Frame.NORMAL;
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
        AppContext2.getInstance().getSettings().setFrameState(state);
        // 6 is Frame.MAXIMIZED_BOTH. A maximized frame matching the screen area keeps state 6 and
        // its bounds are not stored, while one changed to NORMAL (0) has its bounds stored.
        if (state != 6)
            AppContext2.getInstance().getSettings().setFrameBounds(frame.getBounds());
        frame.saveCurrentPerspective();
        frame.getDockingManager().saveLayoutData();
        frame.getDockableBarManager().saveLayoutData();
        // The store is written after both managers have saved their layout data into it.
        LayoutStore.getInstance().save();
        AppContext2.getInstance().getSettings().setToolBarsRearrangable(frame.getDockableBarManager().isRearrangable());
        AppContext2.getInstance().getSettings().setToolBarsHidable(frame.getDockableBarManager().isHidable());
        AppContext2.getInstance().getSettings().setToolBarsFloatable(frame.getDockableBarManager().isFloatable());
        if (frame.getRibbon() != null)
            AppContext2.getInstance().getUiSettings().setRibbonMinimized(frame.getRibbon().isMinimized());
    }

    public void onFrameShown(FrameEvent event) {
    }

    public void onFrameClosed(FrameEvent event) {
    }

    final MainFrame frame;
}
