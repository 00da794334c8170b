package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sets flag to suppress re-showing the Full Screen dialog.
 */
final class FullScreenCloseListener extends WindowAdapter {
@Override
public void windowClosing(WindowEvent e) {
    // Stays false until the close button sets it back to true.
    FullScreenPanel.enabled = false;
}
}
