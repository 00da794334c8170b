/*
 * Renders the text as an HTML anchor inside the label and shows the address as tooltip with a hand
 * cursor. Any click opens the address.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/** A label shown as a link; clicking it opens the address in the browser. */
public class LinkLabel extends JLabel {
	private final String url;

	public LinkLabel(String text, String url) {
		// The text goes through HtmlUtils.escape before it is wrapped. The href is empty, so a
		// click uses the url field, not the markup.
		super("<html><a href=\"\">" + HtmlUtils.escape(text) + "</a></html>");
		this.url = url;
		setToolTipText(url);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				open();
			}
		});
	}

	public String getUrl() {
		return url;
	}

	/** Opens the address in the browser (see {@link BrowserLauncher}); a failure is reported. */
	public void open() {
		BrowserLauncher.open(url, this);
	}
}
