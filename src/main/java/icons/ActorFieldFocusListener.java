package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Implements the <code>FocusListener</code> interface to apply changes of the description editor.
 */
class ActorFieldFocusListener implements FocusListener {

    final UseCaseEditPanel owner;

    ActorFieldFocusListener(UseCaseEditPanel owner) {
        this.owner = owner;
    }

    /**
     * Called when the editor gains the input focus. No action is required.
     */
    public void focusGained(FocusEvent e) {
    }

    /**
     * Called when the editor loses the input focus. If the event concerns the description editor, applies the
     * editor's content to the use case and sets the model context's format (formatted while the preview is
     * selected), with refreshing suspended meanwhile.
     *
     * @param e The focus event.
     */
    public void focusLost(FocusEvent e) {

        boolean isLocal;

        if (EditorSync.isEditorEvent(e, this.owner.m_description.getEditor())) {
            isLocal = this.owner.m_suppressRefresh;

            this.owner.m_suppressRefresh = true;

            try {
                EditorSync.apply(this.owner.useCase, this.owner.m_description.getEditor());

                if (this.owner.m_description.getEditor().isPreviewSelected()) {
                    this.owner.m_ctx.setFormat('\u0001');
                } else {
                    this.owner.m_ctx.setFormat('\0');
                }
            } finally {
                this.owner.m_suppressRefresh = isLocal;
            }
        }
    }
}
