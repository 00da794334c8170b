/*
 * Opens clicked links in the failure dialog's message pane in the system browser; a failed launch
 * is only logged.
 */
package icons;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkOpener implements HyperlinkListener {
    final ActivationFailureDialog dialog;

    HyperlinkOpener(ActivationFailureDialog activationFailureDialog) {
        dialog = activationFailureDialog;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only ACTIVATED (a click) opens a link; ENTERED and EXITED events, when the pointer
        // passes over a link, are ignored.
        if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                BrowserLauncher.open(e.getURL().toString());
            } catch (final IOException ex) {
                ErrorLogger.log(ex);
            }
        }
    }
}
