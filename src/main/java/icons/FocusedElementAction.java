/*
 * Simple action that asks the active docking pane to show its link unless keyboard focus already
 * sits in a focused view.
 */
package icons;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

class FocusedElementAction extends SimpleAction {

    final ActionOwner owner;

    FocusedElementAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        boolean focused = false;
        // The active window decides how focus is judged: the main window checks its active docking
        // view, a DesktopWindow checks its full-screen state, and any other window counts as
        // unfocused.
        Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (window == owner.mainWindow) {
            DockingState view = owner.controller.getDocking().getActiveView();
            if (view != null) {
                focused = view.isFocused();
            }
        } else if (window instanceof DesktopWindow) {
            focused = ((DesktopWindow) window).isFullScreenActive();
        }
        if (!focused) {
            ProjectFrame pane = owner.controller.getDocking().getDockingLayout().getActivePane();
            // With no active pane there is nothing to show, so the step is skipped.
            if (pane != null) {
                pane.ensureLinkShown();
            }
        }
    }
}
