package icons;

/**
 * Refreshes the views when a diagram editor is opened
 */
class EditorListener implements DiagramEditorListener {

    public void editorChanged(DiagramEditor source) {
    }

    public void editorActivated(DiagramEditor source) {
    }

    public void editorDeactivated(DiagramEditor source) {
    }

    public void editorClosed(DiagramEditor source) {
        // nothing
    }

    /**
     * Only the open event triggers a refresh; the other editor events are ignored.
     */
    public void editorOpened(DiagramEditor source) {
        RefreshManager.getInstance().refresh();
    }
} // EditorListener
