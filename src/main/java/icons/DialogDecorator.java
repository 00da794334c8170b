/*
 * Sets the dialog's title, resizable flag, close operation, icons and location in one apply call.
 */
package icons;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * Gives a licence dialog its title, icon and place: centred over its owner (or the screen), not
 * resizable, and closed only through its own buttons and window listener.
 */
public class DialogDecorator {
    private final JDialog dialog;

    public DialogDecorator(JDialog dialog) {
        this.dialog = dialog;
    }

    public void apply() {
        dialog.setTitle(ProductInfo.getTitle() + " - " + Messages.getInstance().get("License"));
        dialog.setResizable(false);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        Window owner = dialog.getOwner();
        // Icons are copied only when the owner has some, so an owner without icons does not clear
        // the dialog's own.
        if (owner != null && !owner.getIconImages().isEmpty()) {
            dialog.setIconImages(owner.getIconImages());
        }
        // A null owner centres the dialog on the screen.
        dialog.setLocationRelativeTo(owner);
    }
}
