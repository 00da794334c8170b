/*
 * Builds read-only HTML panes for dialogs and shows them through Dialogs.showMessageDialog;
 * activated links are handed to BrowserLauncher.
 */
package icons;

import java.awt.Component;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Messages written in HTML, whose links open in the browser. */
public class HtmlDialogs {

	private HtmlDialogs() {
	}

	/** A read-only pane showing the HTML (a fragment is wrapped in html tags) in the dialog font. */
	public static JEditorPane createPane(String html) {
		String text = html == null ? "" : html;
		// Checked after trimming and lowercasing, so leading blanks or <HTML> still count as a
		// full document.
		if (!text.trim().toLowerCase().startsWith("<html")) {
			text = "<html>" + text + "</html>";
		}
		final JEditorPane pane = new JEditorPane("text/html", text);
		pane.setEditable(false);
		pane.setOpaque(false);
		// Makes the pane honour the setFont call below instead of the HTML kit's default font.
		pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
		if (UIManager.getFont("Label.font") != null) {
			pane.setFont(UIManager.getFont("Label.font"));
		}
		pane.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					// A link whose URL cannot be built has a null URL, so its raw href description
					// is opened instead.
					BrowserLauncher.open(e.getURL() != null ? e.getURL().toString() : e.getDescription(), pane);
				}
			}
		});
		return pane;
	}

	/** Shows the HTML message (messageType as in JOptionPane). */
	public static void showMessage(Component parent, String html, String title, int messageType) {
		Dialogs.showMessageDialog(parent, createPane(html), title, messageType);
	}

	/** Same as showMessage. */
	public static void show(Component parent, String html, String title, int messageType) {
		showMessage(parent, html, title, messageType);
	}
}
