/*
 * Hides and disposes a frame when an action fires. If showError is set, it then runs the
 * legacy-product migration and shows a translated notice through the launcher window when that
 * migration returns false.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class CloseFrameAction implements ActionListener {
    final JFrame frame;
    final boolean showError;
    final StartupLauncher window;

    CloseFrameAction(StartupLauncher window, JFrame frame, boolean showError) {
        this.window = window;
        this.frame = frame;
        this.showError = showError;
    }

    public void actionPerformed(ActionEvent e) {
        frame.setVisible(false);
        frame.dispose();
        // Short-circuit evaluation means the migration runs only when showError is true.
        if (showError && !StartupLauncher.migrateLegacyProduct()) {
            window.showNotice(Messages.getInstance().translate("Cannot update configuration file. Please run as administrator"), false);
        }
    }
}
