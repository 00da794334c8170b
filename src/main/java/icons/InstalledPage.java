/*
 * Passes the string "Activate" and the not-activated message to LicenseStatePage, which holds all
 * the behaviour.
 */
package icons;

/**
 * The licence dialog's page for the community edition installed without a licence (state Installed).
 */
public class InstalledPage extends LicenseStatePage {

    public InstalledPage(LicenseDialog dialog) {
        super(dialog, "Activate", "This copy has not been activated yet. Please activate it with your serial number, or import a license key file.");
    }
}
