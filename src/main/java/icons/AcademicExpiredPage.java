/*
 * Only fixes the title and message text it passes to LicenseStatePage together with the dialog; it
 * adds no behaviour.
 */
package icons;

/**
 * The licence dialog's page for an expired academic licence (state AcademicExpired).
 */
public class AcademicExpiredPage extends LicenseStatePage {

    public AcademicExpiredPage(LicenseDialog dialog) {
        super(dialog, "License Expired", "Your academic license has expired. Please contact your teacher for a renewal.");
    }
}
