/*
 * Declares the licence operations that the licence dialog's pages call, so a page reaches the
 * licence manager only through this interface. The operations that take a Component receive the
 * dialog of the page that calls them. The activation, import, sign-in and subscription calls
 * return a boolean, and the lookups return keys, edition entries, codes and names.
 */
package icons;

import java.awt.Component;
import java.io.File;

/**
 * What the licence dialog's pages do through the licence manager (see ActivationHandler, and
 * LicenseFlow, the dialog's service that hands the pages' requests on): activation, key import,
 * subscription sign-in, the editions a licence can be asked for and the keys in store. Every
 * request to the licence server goes to its stand-in (HttpPoster), which refuses it.
 */
public interface ActivationActions {
	/** Runs the evaluation as the edition; the edition that ran before, -1 when no evaluation is available. */
	int applyEdition(int edition);

	/**
	 * The mode says which kind of licence the activation is made for (see ActivationMode).
	 */
	boolean activateLicense(Component dialog, String entitlement, String name, String email, ActivationMode mode);

	boolean importLicenseFile(Component dialog, File file);

	void startActivation(boolean silentMode);

	boolean loginLicense(Component dialog, String login, String password);

	LicenseService getLicenseService();

	boolean findAndImportLicense(Component dialog, ImportCredentials creds, String targetEdition);

	/** The editions a licence can be asked for, the running one first. */
	EditionEntry[] getLicenseEntries();

	/**
	 * The password comes as a char array rather than a String.
	 */
	boolean subscribeWithPassword(Component dialog, String email, char[] password);

	/** The key the licence service knows this install by; null when none. */
	LicenseKey findServiceLicense();

	boolean isReplaceAllowed();

	int getEditionCode();

	String getLicenseKey();

	String getActiveLicenseName();

	boolean isServerReachable();

	boolean isCompatibleLicense(Entitlement entitlement);

	void assignLicense(LicenseKey key, String keyText);

	boolean activateSubscription(LicenseKey key, ActivationOptions options, Component dialog);

	/** The latest version the key may run, as the licence server tells; null when unknown. */
	String describeLicense(LicenseKey key);
}
