/*
 * Builds a TextEditor2 and wires Enter, Shift+Enter and Escape bindings plus focus, document and
 * ancestor listeners. The ending paths all go through one local Finisher, whose shared done flag
 * lets only the first ending reach the callback and silences later typing notices.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Makes inline text editors for diagram labels. The editor tells its callback when it is shown
 * and when its text changes; Enter (or the editor losing the focus for good) commits the text,
 * Escape cancels, and the callback hears exactly one of the two. Shift+Enter adds a line.
 */
public class TextEditorFactory {

	public static TextEditorFactory create() {
		return new TextEditorFactory();
	}

	/**
	 * An editor for the text on the canvas, in the font given, sized to fit its text. The owner is
	 * the component edited; it gets the focus back when editing ends, and the host is repainted.
	 */
	public TextEditor2 createEditorFitted(final TextEditorCallback callback, Font font, String text, final JComponent host,
			final Component owner, Canvas canvas) {
		final TextEditor2 editor = new TextEditor2(canvas);
		if (font != null) {
			editor.setFont(font);
		}
		editor.setText(text != null ? text : "");
		// A one-element array lets the anonymous listeners and the local class share and change
		// the same flag.
		final boolean[] done = new boolean[1];
		final class Finisher {
			void finish(boolean commit, AWTEvent e) {
				// finish itself moves the focus to the owner, which makes the editor lose the
				// focus and would call finish again. Enter or Escape followed by that focus loss
				// therefore ends editing only once.
				if (done[0]) {
					return;
				}
				done[0] = true;
				if (commit) {
					callback.onEdit(editor.getText(), e);
				} else {
					callback.onCancel();
				}
				if (owner != null) {
					owner.requestFocusInWindow();
				}
				if (host != null) {
					host.repaint();
				}
			}
		}
		final Finisher finisher = new Finisher();
		editor.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "commitEdit");
		// Shift+Enter maps to the text area's own "insert-break" action, so it adds a newline
		// while plain Enter commits.
		editor.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK), "insert-break");
		editor.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelEdit");
		editor.getActionMap().put("commitEdit", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				finisher.finish(true, e);
			}
		});
		editor.getActionMap().put("cancelEdit", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				finisher.finish(false, e);
			}
		});
		editor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Temporary focus losses, such as to a popup or another window, and losses while
				// the editor is not on screen do not end editing.
				if (!e.isTemporary() && editor.isShowing()) {
					finisher.finish(true, e);
				}
			}
		});
		editor.getDocument().addDocumentListener(new DocumentListener() {
			private void typed() {
				// Deferred so the callback sees the finished change; the done check drops notices
				// queued before editing ended.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if (!done[0]) {
							callback.onTyped(editor);
						}
					}
				});
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				typed();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				typed();
			}

			// Attribute-only changes are not typing, so they don't notify the callback.
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
		});
		editor.addAncestorListener(new AncestorListener() {
			// Makes onShow fire only the first time the editor appears in a hierarchy, not again
			// when it is re-added or its ancestors change.
			private boolean shown;

			@Override
			public void ancestorAdded(AncestorEvent event) {
				if (!shown) {
					shown = true;
					callback.onShow(editor);
				}
			}

			@Override
			public void ancestorRemoved(AncestorEvent event) {
			}

			@Override
			public void ancestorMoved(AncestorEvent event) {
			}
		});
		return editor;
	}
}
