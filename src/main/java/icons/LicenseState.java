/*
 * Lists the licence states that LicenseService reports, and answers two questions about the
 * running program. isTrial goes by that reported state. isViewer goes by the product's edition
 * code alone, whatever the licence.
 */
package icons;

/**
 * The state of the program's licence, as the licence manager (LicenseManager2) resolves it.
 * isTrial and isViewer tell about the licence of the running program (see LicenseService).
 */
public enum LicenseState {
	Unspecified,
	Installed,
	Activating,
	Activated,
	Evaluating,
	EvaluationExpired,
	FullKey,
	FullKeyExpired,
	Subscribed,
	SubscriptionExpired,
	SubscriptionInvalid,
	SubscriptionConsumed,
	NoValidKey,
	AcademicExpired,
	FloatingKeyConsumed,
	FloatingKeyUnavailable;

	/** The program runs on an evaluation (trial) licence. */
	public static boolean isTrial() {
		LicenseState state = LicenseService.getState();
		// An expired evaluation still counts as a trial.
		return state == Evaluating || state == EvaluationExpired;
	}

	/** The program runs as the Viewer edition: it shows models but can't change them. */
	public static boolean isViewer() {
		return ProductInfo.editionCode == 1;
	}
}
