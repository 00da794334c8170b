/*
 * Wraps a dialog content in a new modal ModalDialog owned by the given component, then blocks
 * until the user closes it and returns the content's result code.
 */
package icons;

import java.awt.Component;

/**
 * Shows a dialog content modally over an owner window, centred on it.
 */
public final class DialogShower {

    private DialogShower() {
    }

    /**
     * Shows the content in a new modal dialog over the owner and waits until it is closed.
     * @return the content's result ({@link DialogContent#RESULT_OK} when confirmed)
     */
    public static int show(Component owner, DialogContent content) {
        ModalDialog dialog = ModalDialog.create(owner, true);
        dialog.setContent(content);
        return dialog.showModal();
    }
}
