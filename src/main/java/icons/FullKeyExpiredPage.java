/*
 * Licence state page that hands a fixed title and message, along with the owning dialog, to
 * LicenseStatePage.
 */
package icons;

/**
 * The licence dialog's page for an expired temporary licence (state FullKeyExpired).
 */
public class FullKeyExpiredPage extends LicenseStatePage {

    public FullKeyExpiredPage(LicenseDialog dialog) {
        super(dialog, "License Expired", "Temporary license has expired. If you have purchased a license, please import it.");
    }
}
