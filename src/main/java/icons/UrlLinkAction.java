/*
 * Toolbar action that asks for an address, trims it, and inserts an HTML anchor at the selection
 * of the editor's pane. The anchor's label is the selected text, or the address when nothing is
 * selected. Blank or cancelled input, or a pane whose document is not an HTMLDocument, ends the
 * action with no change. Both href and label pass through StringEscaper before they go into the
 * markup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Asks for a web address and links the selected text to it (or inserts the address as a link).
 * When the editor wants unique addresses, an address linked already is refused.
 */
class UrlLinkAction extends AbstractAction {
	private final RichTextEditor editor;

	UrlLinkAction(RichTextEditor editor) {
		super(Messages.getInstance().translate("Link..."), TextToolBar.ICON_LINK);
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		JTextComponent pane = editor.getEditorPane();
		String url = Dialogs.showInput(SwingUtilities.getRoot(editor), Messages.getInstance().translate("URL:"), "http://");
		if (url == null || url.trim().length() == 0) {
			return;
		}
		url = url.trim();
		Document document = pane.getDocument();
		if (!(document instanceof HTMLDocument)) {
			return;
		}
		// With unique addresses on, the trimmed address is compared exactly with each existing
		// href, so a difference in case or a trailing slash counts as a new address.
		if (editor.isUniqueUrls() && isLinked((HTMLDocument) document, url)) {
			JOptionPane.showMessageDialog(SwingUtilities.getRoot(editor), Messages.getInstance().translate("The address is linked already."));
			return;
		}
		// Read before the selection is removed, because replaceSelection leaves nothing selected.
		String text = pane.getSelectedText();
		try {
			// Taken before replaceSelection so that the anchor lands where the selection started;
			// selecting offsets 5 to 9, for example, inserts at 5.
			int offset = pane.getSelectionStart();
			pane.replaceSelection("");
			((HTMLEditorKit) pane.getUI().getEditorKit(pane)).insertHTML((HTMLDocument) document, offset,
					"<a href=\"" + StringEscaper.escape(url) + "\">" + StringEscaper.escape(text != null && text.length() > 0 ? text : url) + "</a>", 0, 0, HTML.Tag.A);
		} catch (BadLocationException ex) {
			ErrorLogger.log(ex);
		} catch (IOException ex) {
			ErrorLogger.log(ex);
		}
	}

	private static boolean isLinked(HTMLDocument document, String url) {
		// Walks every A run of the document and skips a run whose attributes are null.
		for (HTMLDocument.Iterator it = document.getIterator(HTML.Tag.A); it.isValid(); it.next()) {
			AttributeSet attributes = it.getAttributes();
			if (attributes != null && url.equals(attributes.getAttribute(HTML.Attribute.HREF))) {
				return true;
			}
		}
		return false;
	}
}
