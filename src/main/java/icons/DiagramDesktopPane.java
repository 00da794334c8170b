/*
 * Extends the Swing desktop pane so that changing the selected frame also updates the diagram
 * model and the window manager. frameActivated and frameDeactivated both lead to setSelectedFrame.
 * That method first lets JDesktopPane record the selection, then makes the frame's diagram current
 * in its diagram project, then hands the frame to the window manager. setWindowManager must have
 * run before saveState, which uses the manager without a null check.
 */
package icons;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;

/**
 * The main window's desktop of diagram frames. Frames shown in detached windows report their
 * activation here, so the desktop's selected frame is the active diagram frame wherever it is
 * shown; the window manager follows it.
 */
public class DiagramDesktopPane extends JDesktopPane {

    private DiagramWindowManager windowManager;

    public DiagramWindowManager getWindowManager() {
        return windowManager;
    }

    /** Keeps the layouts of the open diagram frames in the project's diagrams; writes no file. */
    public void saveState() {
        windowManager.saveLayout(true, false);
    }

    /**
     * Set once the window manager exists: the manager is built on the frame manager
     * (ExplorerSync), which is built on this pane.
     */
    public void setWindowManager(final DiagramWindowManager windowManager) {
        this.windowManager = windowManager;
    }

    /**
     * The selected frame is the active diagram frame: its diagram becomes its project's current
     * diagram (the one the diagram commands work on), and the window manager binds its view (and
     * so hears its selection), or lets go of the view when no frame is selected.
     */
    @Override
    public void setSelectedFrame(final JInternalFrame frame) {
        super.setSelectedFrame(frame);
        // A null frame or a frame of another class yields no diagram, so the project's current
        // diagram is left as it was.
        DiagramElement3 diagram = frame instanceof ProjectFrame ? ((ProjectFrame) frame).getDocument() : null;
        if (diagram != null && diagram.getDiagramProject() != null) {
            diagram.getDiagramProject().setCurrentDiagram(diagram);
        }
        // A null frame is passed on as null so the manager releases its view; a frame of any other
        // class is not passed on at all.
        if (windowManager != null && (frame == null || frame instanceof ProjectFrame)) {
            windowManager.setActiveDiagram((ProjectFrame) frame);
        }
    }

    /** Makes the event's frame the selected frame of this desktop. */
    public void frameActivated(final InternalFrameEvent e) {
        JInternalFrame frame = e.getInternalFrame();
        // Skipping an already selected frame avoids re-running the selection work for repeated
        // activation events.
        if (frame != null && getSelectedFrame() != frame) {
            setSelectedFrame(frame);
        }
    }

    /** Clears the selection if the event's frame is the selected one. */
    public void frameDeactivated(final InternalFrameEvent e) {
        JInternalFrame frame = e.getInternalFrame();
        // Only the selected frame clears the selection; deactivating any other frame changes
        // nothing.
        if (frame != null && getSelectedFrame() == frame) {
            setSelectedFrame(null);
        }
    }
}
