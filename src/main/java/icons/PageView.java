/*
 * Shows HTML help pages in a read-only editor pane. displayPage reads a page string first as a
 * URL, then as a class path resource. On failure it logs a warning and shows a translated
 * not-found message instead. Clicked links go back through displayPage, so they get the same
 * handling.
 */
package icons;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Shows a help page (HTML) given by its URL, or by its path on the class path; links are followed. */
public class PageView extends JEditorPane {
	public PageView() {
		// Kept read-only because a JEditorPane fires hyperlink events only when it is not
		// editable.
		setEditable(false);
		setContentType("text/html");
		addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				// Only clicks are followed; hover enter and exit events are ignored, as are links
				// with no URL.
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
					displayPage(e.getURL().toString());
				}
			}
		});
	}

	/** Shows the page; a page that can't be read is reported on the view. */
	public void displayPage(String page) {
		URL url;
		try {
			url = new URL(page);
		} catch (MalformedURLException e) {
			// Text that is not a URL, such as "help/index.html", is looked up on the class path;
			// an unknown resource gives null.
			url = PageView.class.getClassLoader().getResource(page);
		}
		try {
			if (url == null) {
				// Turning a missing resource into an IOException sends it down the same reporting
				// path as a page that fails to load.
				throw new IOException("no such page");
			}
			setPage(url);
		} catch (IOException e) {
			ErrorLogger.warn("Cannot show help page " + page + ": " + e.getMessage());
			setText("<html><body>" + Messages.getInstance().translate("Page not found: {0}", page) + "</body></html>");
		}
	}
}
