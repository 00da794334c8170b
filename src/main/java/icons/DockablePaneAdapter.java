/*
 * Reacts to docking frame events for one pane of the main window. When the frame is shown, it
 * focuses the pane's focus component. On auto-hide and hide, it closes open menus. Activation,
 * deactivation and tab-shown events are forwarded to the pane only when it is an ActivatablePane.
 * Such a pane can also ask, on hide, that the frame forget its last focused component. The main
 * frame reference is stored but not read here.
 */
package icons;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.event.DockableFrameAdapter;
import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

class DockablePaneAdapter extends DockableFrameAdapter {

    DockablePaneAdapter(MainFrame frame, DockablePane pane) {
        this.frame = frame;
        this.pane = pane;
    }

    public void dockableFrameShown(DockableFrameEvent event) {
        if (pane.getFocusComponent() != null)
            pane.getFocusComponent().requestFocusInWindow();
    }

    public void dockableFrameAutohidden(DockableFrameEvent event) {
        // Elements that are not popups, such as menus and menu items, are always deselected, and
        // so is a popup whose invoker is null.
        MenuElement selectedPath[] = MenuSelectionManager.defaultManager().getSelectedPath();
        if (selectedPath != null) {
            DockableFrame dockableFrame = event.getDockableFrame();
            for (int i = 0; i < selectedPath.length; i++) {
                boolean deselect = true;
                MenuElement element = selectedPath[i];
                // Popups opened from inside the hidden frame are closed, others stay open
                if (dockableFrame != null && (element instanceof JPopupMenu)) {
                    Component component = ((JPopupMenu) element).getInvoker();
                    if (component != null && !dockableFrame.isAncestorOf(component))
                        deselect = false;
                }
                if (deselect)
                    element.menuSelectionChanged(false);
            }

        }
    }

    public void dockableFrameHidden(DockableFrameEvent event) {
        // Unlike auto-hide, a full hide clears the whole menu selection, including popups opened
        // outside the frame.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        // Clearing the last focused component stops the frame from returning focus to it when
        // shown again; the pane decides this through isForgetFocusOnHide.
        if (pane instanceof ActivatablePane && ((ActivatablePane) pane).isForgetFocusOnHide())
            event.getDockableFrame().setLastFocusedComponent(null);
    }

    public void dockableFrameActivated(DockableFrameEvent event) {
        if (pane instanceof ActivatablePane)
            ((ActivatablePane) pane).onActivated();
    }

    public void dockableFrameDeactivated(DockableFrameEvent event) {
        if (pane instanceof ActivatablePane)
            ((ActivatablePane) pane).onDeactivated();
    }

    public void dockableFrameTabShown(DockableFrameEvent event) {
        if (pane instanceof ActivatablePane)
            ((ActivatablePane) pane).onTabShown();
    }

    final MainFrame frame;
    final DockablePane pane;
}
