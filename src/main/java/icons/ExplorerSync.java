/*
 * Keeps the desktop pane and the set of detached frames in step. registerFrame adds a frame
 * hidden, showFrame makes it visible and selected, and closeFrame or detachFrame takes it off,
 * detachFrame then handing it to a new DesktopWindow. paneOpened moves a frame into the detached
 * set and showFrame moves it back out. Counting, cycling and arranging see only visible
 * ProjectFrames on the pane, and getOpenFrames(true) appends the detached ones.
 */
package icons;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JInternalFrame;

/**
 * The frame manager of the main window's desktop: it shows, closes, cycles and arranges the
 * diagram frames on the desktop pane, and keeps track of the frames that detached windows
 * (DesktopWindow) have taken out of it, so that getOpenFrames(true) still lists them.
 */
public class ExplorerSync implements DiagramDesktop {

    /** Offset between cascaded frames, in pixels. */
    private static final int CASCADE_STEP = 24;

    private final Application3 application;
    private final DiagramDesktopPane desktopPane;
    /** Frames currently shown in detached windows. */
    private final Set detached = new LinkedHashSet();

    public ExplorerSync(final Application3 application, final DiagramDesktopPane desktopPane) {
        this.application = application;
        this.desktopPane = desktopPane;
    }

    public DiagramDesktopPane getDesktopPane() {
        return desktopPane;
    }

    /**
     * A detached window has opened the pane: it leaves this desktop and is listed as detached
     * until it is shown here again or unregistered.
     */
    public void paneOpened(final ProjectFrame pane) {
        // The frame is only removed when it sits on this pane; a frame already elsewhere is just
        // recorded as detached.
        if (pane.getParent() != null && pane.getDesktopPane() == desktopPane) {
            desktopPane.remove(pane);
            desktopPane.repaint();
        }
        detached.add(pane);
    }

    public void showFrame(final ProjectFrame frame) {
        detached.remove(frame);
        // Re-adds a frame that was removed or detached; one still on the pane is left where it is.
        if (frame.getParent() != desktopPane) {
            desktopPane.add(frame);
        }
        if (frame.getWidth() == 0 || frame.getHeight() == 0) {
            // a frame never placed fills the desktop
            frame.setBounds(0, 0, desktopPane.getWidth(), desktopPane.getHeight());
        }
        frame.setVisible(true);
        frame.toFront();
        try {
            // Selection can be vetoed; the veto is logged and the frame stays shown and in front.
            frame.setSelected(true);
        } catch (PropertyVetoException ex) {
            ErrorLogger.warn(ex);
        }
    }

    /** Takes the frame off the desktop; the frame itself is not disposed. */
    public void closeFrame(final ProjectFrame frame) {
        detached.remove(frame);
        if (frame.getParent() == desktopPane) {
            // Clears the selection first so the pane is not left pointing at a frame it no longer
            // holds.
            if (desktopPane.getSelectedFrame() == frame) {
                desktopPane.setSelectedFrame(null);
            }
            desktopPane.remove(frame);
            desktopPane.repaint();
        }
    }

    /** Puts a new frame on the desktop pane; it stays hidden until showFrame. */
    public void registerFrame(final ProjectFrame frame) {
        // Only a frame with no parent is added, and it is hidden first so getOpenFrames skips it
        // until showFrame makes it visible.
        if (frame.getParent() == null) {
            frame.setVisible(false);
            desktopPane.add(frame);
        }
    }

    public void unregisterFrame(final ProjectFrame frame) {
        closeFrame(frame);
    }

    /** Moves the frame out of the desktop into a window of its own. */
    public void detachFrame(final ProjectFrame frame) {
        if (frame == null) {
            return;
        }
        // closeFrame removes the frame from the pane and from the detached set before the new
        // window shows it.
        closeFrame(frame);
        new DesktopWindow(frame.getTitle(), application, this, desktopPane, false).showFrame(frame);
    }

    public JInternalFrame[] getFrames(final boolean includeAll) {
        return getOpenFrames(includeAll);
    }

    public int getFrameCount() {
        return getOpenFrames().length;
    }

    /** The diagram frames shown on the desktop pane. */
    public ProjectFrame[] getOpenFrames() {
        return getOpenFrames(false);
    }

    /** With includeAll, the frames shown in detached windows follow those on the desktop. */
    public ProjectFrame[] getOpenFrames(final boolean includeAll) {
        List result = new ArrayList();
        JInternalFrame[] frames = desktopPane.getAllFrames();
        for (int i = 0; i < frames.length; i++) {
            // Hidden frames, such as ones registered but never shown, and internal frames of other
            // classes are left out.
            if (frames[i] instanceof ProjectFrame && frames[i].isVisible()) {
                result.add(frames[i]);
            }
        }
        if (includeAll) {
            result.addAll(detached);
        }
        return (ProjectFrame[]) result.toArray(new ProjectFrame[result.size()]);
    }

    public void reset() {
        // Drops every child of the pane and forgets the detached frames, without disposing any of
        // them.
        desktopPane.removeAll();
        desktopPane.setSelectedFrame(null);
        detached.clear();
        desktopPane.repaint();
    }

    /** Cascades the frames from the top left corner, each no larger than the desktop. */
    public void arrangeWindows() {
        ProjectFrame[] frames = getOpenFrames();
        int width = desktopPane.getWidth();
        int height = desktopPane.getHeight();
        for (int i = 0; i < frames.length; i++) {
            ProjectFrame frame = frames[i];
            try {
                // Iconified or maximized frames are restored first so the new bounds take effect;
                // a veto is logged and the frame is placed anyway.
                if (frame.isIcon()) {
                    frame.setIcon(false);
                }
                if (frame.isMaximum()) {
                    frame.setMaximum(false);
                }
            } catch (PropertyVetoException ex) {
                ErrorLogger.warn(ex);
            }
            // The offset wraps at half the smaller desktop side, and at least one step. On 800x600
            // the limit is 300, so frame 12 sits at 288 and frame 13 wraps back to 12. Each frame
            // is then 752 minus its offset wide and 552 minus its offset high, but never below its
            // minimum size.
            int offset = (i * CASCADE_STEP) % Math.max(CASCADE_STEP, Math.min(width, height) / 2);
            int w = Math.max(frame.getMinimumSize().width, width - offset - CASCADE_STEP * 2);
            int h = Math.max(frame.getMinimumSize().height, height - offset - CASCADE_STEP * 2);
            frame.setBounds(offset, offset, w, h);
            frame.toFront();
        }
        desktopPane.revalidate();
        desktopPane.repaint();
    }

    public void selectNextFrame() {
        desktopPane.selectFrame(true);
    }

    public void selectPreviousFrame() {
        desktopPane.selectFrame(false);
    }

    /**
     * Both directions need at least two visible frames on the pane; detached frames do not count.
     */
    public boolean hasNextFrame() {
        return getFrameCount() > 1;
    }

    public boolean hasPreviousFrame() {
        return getFrameCount() > 1;
    }

    /** Brings every iconified or maximized frame back to its normal size. */
    public void restoreFrames() {
        ProjectFrame[] frames = getOpenFrames();
        for (int i = 0; i < frames.length; i++) {
            try {
                if (frames[i].isIcon()) {
                    frames[i].setIcon(false);
                }
                if (frames[i].isMaximum()) {
                    frames[i].setMaximum(false);
                }
            } catch (PropertyVetoException ex) {
                ErrorLogger.warn(ex);
            }
        }
    }
}
