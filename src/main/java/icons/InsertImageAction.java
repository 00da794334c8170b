/*
 * Shows an open-file dialog, then uses the pane's HTMLEditorKit to insert an img tag pointing at
 * the chosen file's URI at the caret. A cancelled dialog or a non-HTML document does nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/** Asks for an image file and inserts the image at the caret. */
class InsertImageAction extends AbstractAction {
	private final RichTextEditor editor;

	InsertImageAction(RichTextEditor editor) {
		super(Messages.getInstance().translate("Image..."), TextToolBar.ICON_IMAGE);
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(editor) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		JTextComponent pane = editor.getEditorPane();
		// Checked after the dialog, so choosing a file for a non-HTML pane inserts nothing and
		// shows no message.
		if (!(pane.getDocument() instanceof HTMLDocument)) {
			return;
		}
		try {
			((HTMLEditorKit) pane.getUI().getEditorKit(pane)).insertHTML((HTMLDocument) pane.getDocument(), pane.getCaretPosition(),
					"<img src=\"" + file.toURI() + "\">", 0, 0, HTML.Tag.IMG);
		} catch (BadLocationException ex) {
			// Insert failures are logged, not shown to the user.
			ErrorLogger.log(ex);
		} catch (IOException ex) {
			ErrorLogger.log(ex);
		}
	}
}
