/*
 * Opens a clicked hyperlink in the system browser and logs any IOException; other link events are
 * ignored.
 */
package icons;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class UrlLinkListener implements HyperlinkListener {

    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only clicks (ACTIVATED) are handled; ENTERED and EXITED do nothing.
        if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                BrowserLauncher.open(e.getURL().toString());
            } catch (IOException ex) {
                ErrorLogger.log(ex);
            }
        }
    }

}
