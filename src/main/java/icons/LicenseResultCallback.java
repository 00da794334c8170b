/*
 * Declares the calls the licence information panel makes on the licence manager. These cover
 * queries about the evaluation period, the key, the subscription name and the server, checks of
 * credentials and entitlements, and actions that assign, release or change licences and open
 * dialogs. The interface holds no state; each implementation decides how a call reaches the key
 * store or the server.
 */
package icons;

import java.util.Date;

/**
 * What the licence information panel (LicenseInfoPanel) asks of the licence manager: the
 * evaluation's dates and the licence in force, and the licence dialogs it opens (see
 * LicenseUiCallbacks, which the manager hands the panel).
 */
public interface LicenseResultCallback {
	/** Checks the licence again and shows what changed. */
	void refreshView();

	boolean isStandaloneEdition();

	/** Opens the licence dialog on its start page to enter another licence. */
	void changeLicense();

	/** When the evaluation started; null when it has not. */
	Date getStartDate();

	/** When the evaluation ends; null when it has not started. */
	Date getEndDate();

	String getLicenseKey();

	/** The name of the subscription in force; null when none. */
	String getActiveLicenseName();

	boolean isServerReachable();

	boolean verifyLicense(boolean silent);

	boolean checkCredentials(String login, String password);

	boolean isCompatibleLicense(Entitlement entitlement);

	LicenseCandidate findAvailableLicense();

	void assignLicense(LicenseKey key, String keyText);

	void releaseLicense(LicenseKey key);

	/** Opens the licence dialog on its License Settings page. */
	void showActivationDialog();

	void changeEdition(String edition);
}
