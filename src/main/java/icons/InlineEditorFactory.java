/*
 * Creates a TextEditor2 and wires Enter, Escape, focus loss and document changes to an
 * EditCallback. It then reports the editor as shown and asks for focus on a later pass of the
 * event queue. A one-element flag shared by the three end paths lets only the first of them act,
 * so focus leaving after Enter or Escape reports nothing more.
 */
package icons;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Opens inline text editors on a canvas, e.g. to edit a title where it is drawn. Enter (or moving
 * the focus away) ends the edit with the text; Escape cancels it. The caller places the editor
 * on the canvas and takes it off when the callback reports the end.
 */
public class InlineEditorFactory {

	public static InlineEditorFactory create() {
		return new InlineEditorFactory();
	}

	/**
	 * Makes an editor for the text, tells the callback it is shown and gives it the focus.
	 * @param host the component the edited text is drawn on
	 * @param owner the view whose text is edited; it is repainted when the edit ends
	 */
	public TextEditor2 open(final EditCallback callback, Font font, String text, JComponent host, final JComponent owner,
			Canvas canvas) {
		final TextEditor2 editor = new TextEditor2(canvas);
		editor.setFont(font);
		editor.setText(text);
		// An array rather than a boolean so the anonymous classes can change it; the commit,
		// cancel and focus-loss paths all share it.
		final boolean[] ended = {false};
		editor.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "commitEdit");
		editor.getActionMap().put("commitEdit", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (!ended[0]) {
					ended[0] = true;
					// When shouldNotify is false, the edit still ends and the owner repaints, but
					// the text is not passed on.
					if (callback.shouldNotify()) {
						callback.onEdit(editor.getText(), null);
					}
					owner.repaint();
				}
			}
		});
		editor.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelEdit");
		editor.getActionMap().put("cancelEdit", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (!ended[0]) {
					ended[0] = true;
					callback.onCancel();
					owner.repaint();
				}
			}
		});
		editor.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// Temporary losses, such as the window losing focus, leave the edit open. On a
				// real loss, the event goes to the callback along with the text.
				if (!ended[0] && !e.isTemporary()) {
					ended[0] = true;
					if (callback.shouldNotify()) {
						callback.onEdit(editor.getText(), e);
					}
					owner.repaint();
				}
			}
		});
		editor.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				callback.onTyped(editor);
			}

			public void removeUpdate(DocumentEvent e) {
				callback.onTyped(editor);
			}

			// Attribute changes are not typing, so they do not reach onTyped.
			public void changedUpdate(DocumentEvent e) {
			}
		});
		callback.onShow(editor);
		// Deferred so that the caller, told by onShow, can place the editor on the canvas before
		// focus is requested; a component not yet shown cannot take focus.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				editor.requestFocusInWindow();
			}
		});
		return editor;
	}
}
