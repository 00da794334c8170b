/*
 * Each time the frame is deactivated, it requests focus again and is raised, so another window
 * cannot stay in front of it.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class FocusKeeperListener extends WindowAdapter {
    final JFrame frame;
    final StartupLauncher window;

    FocusKeeperListener(StartupLauncher _window, JFrame frame) {
        this.window = _window;
        this.frame = frame;
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        frame.requestFocus();
        frame.toFront();
    }
}
