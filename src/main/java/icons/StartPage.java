/*
 * A start action page that only supplies the licence dialog's translated title, leaving everything
 * else to AbstractStartAction.
 */
package icons;

/**
 * The licence dialog's start page for a key without seats (see AbstractStartAction).
 */
public class StartPage extends AbstractStartAction {

    public StartPage(LicenseDialog dialog) {
        super(dialog);
    }

    public String getTitle() {
        return Messages.getInstance().get("Activate License");
    }
}
