/*
 * Keeps one lazily built JFrame and the text editor currently shown in it. Every openEditor call,
 * and every close of the window, first commits the current editor through closeCurrent, so
 * switching editors or closing never skips a commit.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Shows one text editor at a time in the editor window. Opening an editor commits the one shown
 * before; opening null commits it and closes the window.
 */
public class EditorWindowController {
	private JFrame window;
	private TextEditor current;

	/** Shows the editor in the window of the given project, or closes the window for null. */
	public void openEditor(TextEditor editor, Project project) {
		closeCurrent();
		if (editor == null) {
			if (window != null) {
				window.setVisible(false);
			}
			return;
		}
		if (window == null) {
			window = new JFrame();
			// The window is hidden on close, not disposed, so the same frame is reused by the next
			// openEditor.
			window.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
			window.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					closeCurrent();
				}
			});
		}
		current = editor;
		// The title is the editor's own title, with " - " and the project name appended when a
		// project is given; for example, editor "Notes" in project "Shop" gives "Notes - Shop".
		window.setTitle(project == null ? editor.getTitle() : editor.getTitle() + " - " + project.getName());
		window.setContentPane(editor);
		window.setSize(500, 400);
		window.setVisible(true);
	}

	private void closeCurrent() {
		if (current != null) {
			TextEditor editor = current;
			// current is cleared before commit, so a closeCurrent reached again during commit
			// finds nothing left to commit.
			current = null;
			editor.commit();
		}
	}
}
