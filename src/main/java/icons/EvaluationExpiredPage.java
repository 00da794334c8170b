/*
 * Licence dialog page with a fixed title and message; the message is passed to LicenseStatePage as
 * it is, with no placeholders to fill.
 */
package icons;

/**
 * The licence dialog's page for an evaluation that has ended without a licence (state EvaluationExpired).
 */
public class EvaluationExpiredPage extends LicenseStatePage {

    public EvaluationExpiredPage(LicenseDialog dialog) {
        super(dialog, "Evaluation Expired", "The 30 days evaluation has expired. If you have purchased a license, please activate or import it.");
    }
}
