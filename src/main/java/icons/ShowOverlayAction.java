/*
 * Command that lays a fading overlay of the controller's project frames over the active window's
 * glass pane. It acts only when the active window is the main window or a DesktopWindow, the glass
 * pane is a JComponent and at least one frame exists.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JFrame;

class ShowOverlayAction extends AbstractCommand {

    final ActionOwner owner;

    ShowOverlayAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (window == owner.mainWindow || window instanceof DesktopWindow) {
            Component glass = ((JFrame) window).getGlassPane();
            if (glass instanceof JComponent) {
                ProjectFrame[] frames = owner.controller.getFrameArray();
                if (frames != null && frames.length > 0) {
                    JComponent panel = (JComponent) glass;
                    // The glass pane gets a BorderLayout so the overlay fills its center.
                    panel.setLayout(new BorderLayout());

                    FrameOverlay overlay = new FrameOverlay(frames, panel, owner.controller);
                    panel.add(BorderLayout.CENTER, overlay);

                    // Invalidate, validate and repaint make the newly added overlay lay out and
                    // draw at once.
                    panel.invalidate();
                    panel.validate();
                    panel.repaint();

                    FadeTimer timer = new FadeTimer();
                    // The fade timer targets the overlay's inner panel, not the glass pane itself.
                    timer.getTargets().add(overlay.getPanel());
                    timer.start(300, true);
                }
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Enabled only while DesktopWindow's frameByPane map has entries, independent of the frame
        // array checked in perform.
        return !DesktopWindow.frameByPane.isEmpty();
    }
}
