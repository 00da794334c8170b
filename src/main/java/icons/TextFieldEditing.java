/*
 * Lays a JTextField over the whole of a WebTextFieldView and routes Enter, Escape and focus loss
 * to one finish method. A done flag shared by the three listeners makes the first of them decide
 * whether the text is stored.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * Inline editing of a web text field view: a text field laid over the view takes the field's
 * text; Enter or leaving it stores the text in the model element, Escape drops the edit.
 */
public class TextFieldEditing {

	/** Starts editing the view's text, unless the view can't be edited. */
	public void startEditing(final WebTextFieldView view) {
		final ComponentNode node = view.getModel();
		// A view with no node, a node with no model element, or a view that is not editable gets
		// no editor at all.
		if (node == null || node.getModelElement() == null || !view.isEditable()) {
			return;
		}
		final JTextField editor = new JTextField(view.getText());
		editor.setFont(view.getTextFont());
		// The left inset is scaled by the zoom, as TextFieldMetrics does; e.g. an inset of 4 at
		// zoom 1.5 gives 6 pixels.
		editor.setBorder(BorderFactory.createEmptyBorder(0, (int) (WebTextFieldType.TEXT_INSET * view.getZoom()), 0, 0));
		editor.setBounds(0, 0, view.getWidth(), view.getHeight());
		final boolean[] done = new boolean[1];
		editor.addActionListener((ActionEvent e) -> finish(view, editor, done, true));
		editor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					finish(view, editor, done, false);
				}
			}
		});
		editor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				finish(view, editor, done, true);
			}
		});
		view.add(editor);
		view.revalidate();
		editor.selectAll();
		editor.requestFocusInWindow();
	}

	private static void finish(WebTextFieldView view, JTextField editor, boolean[] done, boolean commit) {
		// Removing the focused editor fires focusLost, which arrives here with done already set,
		// so an Escape is never turned into a commit.
		if (done[0]) {
			return;
		}
		done[0] = true;
		view.remove(editor);
		// Only a commit writes the text back; a cancel just removes the overlay.
		if (commit) {
			view.setText(editor.getText());
		}
		view.repaint();
	}
}
