/*
 * Licence dialog page that builds its message again on every getMessage call, so the days
 * remaining, read from LicenseManager, are always current.
 */
package icons;

/**
 * The licence dialog's reminder during an evaluation (state Evaluating): how many days of the
 * evaluation of the edition remain, with Change License to activate a licence and Close to go on
 * evaluating.
 */
public class EvaluationPage extends LicenseStatePage {
    /**
     * Edition code, turned into a display name by ProductInfo each time the message is built.
     */
    private final int edition;

    public EvaluationPage(LicenseDialog dialog, int edition) {
        // The template here has two placeholders: getMessage fills {0} with the edition name and
        // {1} with the days remaining.
        super(dialog, "Evaluation", "The evaluation of {0} Edition ends in {1} days.");
        this.edition = edition;
    }

    public String getMessage() {
        return Messages.getInstance().get("The evaluation of {0} Edition ends in {1} days.", ProductInfo.getEditionName(edition),
            Integer.valueOf(LicenseManager.getInstance().getDaysRemaining()));
    }
}
