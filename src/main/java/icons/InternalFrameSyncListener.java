/*
 * Keeps the desktop's selected internal frame in step with its window's focus. Leaving for no
 * window or another DesktopWindow sends a deactivation event to the desktop and the frame, and the
 * next activation sends the matching activation event. It also drops the shared host-window
 * listener once no panes remain registered.
 */
package icons;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;

/**
 * 窗口监听器 - 处理窗口被激活和停用的事件
 */
class InternalFrameSyncListener extends WindowAdapter {
    final DesktopWindow owner;
    /**
     * True when the next activation must replay the activated event; it starts true so the first
     * activation does.
     */
    private boolean restorePending = true;

    InternalFrameSyncListener(DesktopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowActivated(WindowEvent event) {
        if (restorePending) {
            JInternalFrame selectedFrame = owner.desktopPane.getSelectedFrame();
            if (selectedFrame != null) {
                // The activation event is sent to the desktop
                // listeners and to the editor frame itself.
                InternalFrameEvent frameEvent = new InternalFrameEvent(selectedFrame, InternalFrameEvent.INTERNAL_FRAME_ACTIVATED);
                owner.desktopPane.frameActivated(frameEvent);
                if (selectedFrame instanceof ProjectFrame) {
                    ((ProjectFrame) selectedFrame).onFrameActivated(frameEvent);
                }

                // Cleared only when a frame was selected, so activations with no selection keep
                // retrying.
                restorePending = false;
            }

            // Runs on every activation while a replay is pending, whether or not a frame is
            // selected.
            if (DesktopWindow.frameByPane.isEmpty()
                    && DesktopWindow.hostWindow != null
                    && DesktopWindow.hostWindowListener != null) {
                DesktopWindow.hostWindow.removeWindowListener(DesktopWindow.hostWindowListener);
                DesktopWindow.hostWindowListener = null;
            }
        }
    }

    @Override
    public void windowDeactivated(WindowEvent event) {
        Window oppositeWindow = event.getOppositeWindow();
        // Focus moving to no window or to another DesktopWindow counts as leaving the editor. 25555
        // is INTERNAL_FRAME_DEACTIVATED.
        if (oppositeWindow == null || oppositeWindow instanceof DesktopWindow) {
            JInternalFrame selectedFrame = owner.desktopPane.getSelectedFrame();
            if (selectedFrame != null) {
                InternalFrameEvent frameEvent = new InternalFrameEvent(selectedFrame, 25555);
                owner.desktopPane.frameDeactivated(frameEvent);
                if (selectedFrame instanceof ProjectFrame) {
                    ((ProjectFrame) selectedFrame).onFrameDeactivated(frameEvent);
                }

                restorePending = true;
            }
        } else if (oppositeWindow instanceof ManagedDialog && oppositeWindow.getOwner() == DesktopWindow.hostWindow) {
            // A dialog owned by the host window gets focus without a deactivation event, yet
            // returning from it still replays activation.
            restorePending = true;
        }
    }
}
