/*
 * Window listener that, the next time its window is deactivated, unregisters itself and queues a
 * task that brings that window back to front.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class ActivationWatcher extends WindowAdapter {
    final DesktopWindow owner;

    ActivationWatcher(final DesktopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowDeactivated(final WindowEvent wEve) {
        // Removing itself first means a single deactivation triggers the pull to front, and later
        // deactivations do not.
        this.owner.removeWindowListener(this);
        SwingUtilities.invokeLater(new ToFrontTask2(this));
    }
}
