/*
 * Re-queues itself on the event thread for as long as the list is showing but does not yet own
 * focus.
 */
package icons;

import javax.swing.JList;
import javax.swing.SwingUtilities;

class FocusRetryTask implements Runnable {

    final JList list;
    final FontFamilyChooserAction action;

    FocusRetryTask(FontFamilyChooserAction action, JList list) {
        this.action = action;
        this.list = list;
    }

    public void run() {
        // The loop ends once the list gains focus or stops showing.
        if (this.list.isShowing() && !this.list.isFocusOwner()) {
            SwingUtilities.invokeLater(this);
        }
    }

}
