/*
 * Defines what the window manager needs from a frame host: showing, closing and detaching frames,
 * counting and listing the frames it holds, cycling the selection, and restoring layouts. Frames
 * the manager creates or releases are reported through registerFrame and unregisterFrame, apart
 * from being shown.
 */
package icons;

import javax.swing.JInternalFrame;

/**
 * A place that shows diagram frames: the main window's desktop or a detached window holding one
 * frame. The window manager opens, closes and cycles frames only through this interface.
 */
public interface DiagramDesktop {

    /** Shows the frame here and makes it the current one. */
    void showFrame(ProjectFrame frame);

    /** Closes the frame if it is shown here. */
    void closeFrame(ProjectFrame frame);

    /** Tells the desktop of a frame the window manager has just created. */
    void registerFrame(ProjectFrame frame);

    /** Tells the desktop that the window manager has let go of the frame. */
    void unregisterFrame(ProjectFrame frame);

    /** Moves the frame out of this desktop. */
    void detachFrame(ProjectFrame frame);

    int getFrameCount();

    ProjectFrame[] getOpenFrames();

    ProjectFrame[] getOpenFrames(boolean includeAll);

    /** Same as getOpenFrames(includeAll). */
    JInternalFrame[] getFrames(boolean includeAll);

    /** The desktop pane the frames are shown on. */
    DiagramDesktopPane getDesktopPane();

    /** Forgets every frame after the window manager closed them all. */
    void reset();

    void arrangeWindows();

    void selectNextFrame();

    void selectPreviousFrame();

    boolean hasNextFrame();

    boolean hasPreviousFrame();

    /** Restores the frames' sizes and places. */
    void restoreFrames();
}
