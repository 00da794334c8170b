/*
 * An interface only: the running program implements each query and action, and the licence check
 * calls them.
 */
package icons;

/**
 * What the licence check asks of the running program when no licence is active: whether it may
 * go on, to wait for its window to close or exit, to show progress and to refresh its licence view.
 */
public interface LicenseExitCallback {
	void awaitOrExit();

	void refreshLicense();

	boolean allowsContinue();

	void reportProgress(int value);

	/** The state of the licence the program runs on. */
	LicenseState getLicenseState();
}
