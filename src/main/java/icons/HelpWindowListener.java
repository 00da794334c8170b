/*
 * Handles the window's close button by closing the viewer, saving its bounds to user settings when
 * the window was opened with remember set.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HelpWindowListener extends WindowAdapter {
    final boolean saveBounds;
    final HelpViewer owner;

    HelpWindowListener(HelpViewer owner, boolean b) {
        this.owner = owner;
        this.saveBounds = b;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.close(saveBounds);
    }
}
