/*
 * Makes the top-left one-pixel rectangle of the log area visible, which brings the view back to
 * the first line.
 */
package icons;

import java.awt.Rectangle;

class ScrollToTopTask implements Runnable {
    final EndLogAction action;

    ScrollToTopTask(EndLogAction action) {
        this.action = action;
    }

    public void run() {
        action.dialog.logArea.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
    }
}
