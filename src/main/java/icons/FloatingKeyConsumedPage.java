/*
 * Licence page with a fixed title and a message telling the user to restart, or to switch licence,
 * when no floating seat is free.
 */
package icons;

/**
 * The licence dialog's page for a floating licence whose seats are all in use (state FloatingKeyConsumed).
 */
public class FloatingKeyConsumedPage extends LicenseStatePage {

    public FloatingKeyConsumedPage(LicenseDialog dialog) {
        super(dialog, "Floating License", "Floating license is being consumed. Please restart when there is an available license, or change to another license.");
    }
}
