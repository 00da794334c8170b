/*
 * Passes links activated in an HtmlViewPane to InlineEditor.openLink with the pane as dialog
 * parent; hover events are ignored.
 */
package icons;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkHandler implements HyperlinkListener {
  final HtmlViewPane viewPane;
  final LinkOpener linkOpener;

  HyperlinkHandler(HtmlViewPane e, LinkOpener l) {
    viewPane = e;
    linkOpener = l;
  }


  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      InlineEditor.openLink(e.getURL().toString(), viewPane, linkOpener);
    }
  }
}
