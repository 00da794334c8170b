/*
 * Supplies the title and subtitle of the activation page, with the subtitle shown only when
 * showMessage is set, and reports success from the program's global licence state rather than from
 * anything done on this page.
 */
package icons;

/**
 * The licence dialog's page that asks the user to activate this copy (see AbstractStartAction:
 * a serial number or a licence key file); with showMessage it first says why. isSuccess tells
 * whether a licence is active once the dialog is closed.
 */
public class ActivationPage extends AbstractStartAction {
    private final boolean showMessage;

    public ActivationPage(LicenseDialog dialog, boolean showMessage) {
        super(dialog);
        this.showMessage = showMessage;
    }

    public String getTitle() {
        return Messages.getInstance().get("Activate License");
    }

    public String getSubtitle() {
        // Without showMessage the page has no subtitle.
        return showMessage ? Messages.getInstance().get("Please activate this copy to go on.") : null;
    }

    /** Whether the program runs on an active licence now. */
    public boolean isSuccess() {
        // Reads the global licence state, so it is also true when the licence was activated
        // outside this page.
        return LicenseService.isLicenseActive();
    }
}
