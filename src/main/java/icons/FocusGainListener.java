/*
 * One-shot listener: the first time the window gains focus, it removes itself and shows the
 * dialog's current page. navigateTo installs it when the first page arrives while the dialog is
 * unfocused, so the page isn't shown twice on later focus changes.
 */
package icons;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FocusGainListener implements WindowFocusListener {
    final LicenseDialog dialog;

    FocusGainListener(LicenseDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void windowLostFocus(WindowEvent event) {
    }

    public void windowGainedFocus(WindowEvent event) {
        dialog.removeWindowFocusListener(this);
        dialog.currentPage.show();
    }
}
