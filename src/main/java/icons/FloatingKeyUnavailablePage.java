/*
 * Supplies a LicenseStatePage with a fixed title and a message telling the user the floating
 * licence server could not be reached.
 */
package icons;

/**
 * The licence dialog's page for a floating licence whose server lends no key (state FloatingKeyUnavailable).
 */
public class FloatingKeyUnavailablePage extends LicenseStatePage {

    public FloatingKeyUnavailablePage(LicenseDialog dialog) {
        super(dialog, "Floating License", "Cannot connect to Floating License Server. Please review the connection settings, or change to another license.");
    }
}
