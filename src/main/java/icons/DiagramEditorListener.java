/*
 * Callbacks that an editor's observers receive as one diagram editor moves through its life. Each
 * callback passes the editor whose state changed.
 */
package icons;

/**
 * Hears what happens to a diagram editor: shown (opened), activated and deactivated as the focus
 * moves between editors, its content changed, and closed.
 */
public interface DiagramEditorListener {
	void editorOpened(DiagramEditor source);

	void editorActivated(DiagramEditor source);

	void editorDeactivated(DiagramEditor source);

	void editorChanged(DiagramEditor source);

	void editorClosed(DiagramEditor source);
}
