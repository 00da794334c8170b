/*
 * Handles clicks on hyperlinks in an editor pane. A link that targets a frame is passed to the
 * pane's HTML document, so that frame's content changes in place. Any other link's URL is opened
 * in an external browser.
 */
package icons;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

class HyperlinkHandler implements HyperlinkListener {
    final ContentBlock owner;

    HyperlinkHandler(ContentBlock owner) {
        super();
        this.owner = owner;
    }

    public void hyperlinkUpdate(HyperlinkEvent event) {
        // Only ACTIVATED (click) events do anything; ENTERED and EXITED events fall through with
        // no effect.
        if (event.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane source = (JEditorPane) event.getSource();
            if (event instanceof HTMLFrameHyperlinkEvent) {
                HTMLFrameHyperlinkEvent frameEvent = (HTMLFrameHyperlinkEvent) event;
                HTMLDocument document = (HTMLDocument) source.getDocument();
                document.processHTMLFrameHyperlinkEvent(frameEvent);
            }
            else {
                // Any failure while opening the browser is printed and swallowed, so no exception
                // escapes into the Swing event thread. This includes a null URL failing in
                // toExternalForm.
                try {
                    BrowserLauncher.open(event.getURL().toExternalForm());
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
