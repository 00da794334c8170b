/*
 * A fixed licence-dialog page that passes the "Switch Edition" title and a no-seat message to
 * LicenseStatePage.
 */
package icons;

/**
 * The licence dialog's page shown instead of the edition switch when the licence has no seats
 * to switch with (see LicenseManager2.switchEdition).
 */
public class EmptyTask extends LicenseStatePage {

    public EmptyTask(LicenseDialog dialog) {
        super(dialog, "Switch Edition", "There is no license seat to switch the edition with. Please change to a license of the edition.");
    }
}
