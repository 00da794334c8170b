/*
 * Handles the lifecycle of a detached editor window. On activation it opens any diagram id and
 * location left pending on the owner, then fires the owner's opened notification once per
 * activation cycle. On deactivation toward no window, another DesktopWindow or the host window, it
 * sends a deactivation event to the current pane and re-arms that notification. Closing only
 * refreshes the current pane.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.event.InternalFrameEvent;

/**
 * 独立窗口监听器 - 首次激活时打开保存的图，停用时通知当前窗格
 */
class FullScreenWindowListener extends WindowAdapter {
    final DesktopWindow owner;
    /**
     * True until an activation fires the opened notification; deactivation sets it back so the
     * next activation fires it again.
     */
    private boolean firstActivation = true;

    FullScreenWindowListener(DesktopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.refreshCurrentPane();
    }

    @Override
    public void windowActivated(WindowEvent e) {
        if (owner.savedDiagramId != null) {
            String diagramId = owner.savedDiagramId;
            Point location = owner.savedLocation;
            // The pending values are cleared before the lookup, so a later activation does not
            // reopen the same diagram.
            owner.savedDiagramId = null;
            owner.savedLocation = null;
            DiagramElement3 diagram = owner.projectContext.getContext().getDiagramRegistry().findDiagram(diagramId, true);
            if (diagram != null) {
                // Saved so the finally block restores the full-screen state that attaching and
                // creating the pane may change, even if either of them throws.
                FullScreenCapable savedState = diagram.getFullScreenState();

                try {
                    diagram.attachTo(owner);
                    ProjectFrame pane = owner.projectContext.createPaneFor(diagram);
                    if (location != null) {
                        FrameDisplay display;
                        FrameDisplay model;
                        // The saved point goes into the X and Y models; if an EditorFrame's
                        // display is null, the point is not applied.
                        if (pane instanceof EditorFrame) {
                            display = ((EditorFrame) pane).createDisplay();
                            if (display != null) {
                                display.getXModel().setValue(location.x);
                                display.getYModel().setValue(location.y);
                            }
                        } else if (pane instanceof ModelEditorFrame) {
                            model = ((ModelEditorFrame) pane).getModel();
                            model.getXModel().setValue(location.x);
                            model.getYModel().setValue(location.y);
                        }
                    }
                } finally {
                    diagram.setFullScreenState(savedState);
                }
            } else {
                // No diagram exists under the saved id, so a generic editor fills the workspace
                // center instead.
                Component editor = DesktopWindow.createEditorComponentFrom(owner, owner.projectContext);
                owner.centerComponent = editor;
                owner.getDockingManager().getWorkspace().add(editor, BorderLayout.CENTER);
                owner.viewMode = "GenericFullScreenPane";
            }
        }

        if (firstActivation) {
            owner.fireOpened();
            firstActivation = false;
        }
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        Window oppositeWindow = e.getOppositeWindow();
        if (oppositeWindow == null || oppositeWindow instanceof DesktopWindow || oppositeWindow == DesktopWindow.hostWindow) {
            // Acts only when a pane exists and the project context is either absent or not busy.
            if (owner.currentPane != null
                    && (owner.projectContext == null || !owner.projectContext.isBusy() && owner.currentPane != null)) {
                // 25555 is Swing's INTERNAL_FRAME_DEACTIVATED id.
                InternalFrameEvent frameEvent = new InternalFrameEvent(owner.currentPane, 25555);
                owner.desktopPane.frameDeactivated(frameEvent);
                owner.currentPane.onFrameDeactivated(frameEvent);
                firstActivation = true;
            }

        } else if (oppositeWindow instanceof ManagedDialog && oppositeWindow.getOwner() == owner) {
            // A dialog owned by this window takes focus without deactivating the pane, but it
            // still re-arms the opened notification.
            firstActivation = true;
        }
    }
}
