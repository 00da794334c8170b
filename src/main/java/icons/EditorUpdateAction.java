/*
 * A Swing action that only forwards to the editor's refreshViews, so any button or key binding
 * holding it triggers the same refresh.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** After a toolbar action: brings the editor's source and preview views up to date. */
class EditorUpdateAction extends AbstractAction {
	private final RichTextEditor editor;

	EditorUpdateAction(RichTextEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		editor.refreshViews();
	}
}
