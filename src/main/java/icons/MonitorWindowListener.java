/*
 * Stops the dialog's monitor once the window is closed. If the closing flag is not set by then,
 * stopMonitor cancels the monitor instead of finishing it.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MonitorWindowListener extends WindowAdapter {
    final LicenseDialog dialog;

    MonitorWindowListener(LicenseDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void windowClosed(WindowEvent event) {
        dialog.stopMonitor();
    }
}
