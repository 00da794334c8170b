/*
 * Static checks that keep no state. isValid asks LicenseService on every call, and verifyState
 * only inspects its arguments, showing a localized error dialog when they fail.
 */
package icons;

import java.awt.Component;

/**
 * Licence checks of the IDE actions. The licence stays in force: only an active licence (see
 * LicenseService) counts as valid.
 */
public class LicenseChecker {

	private LicenseChecker() {
	}

	/** Whether the program runs on an active licence (including an evaluation). */
	public static boolean isValid() {
		return LicenseService.isLicenseActive();
	}

	/**
	 * Whether the licence can be checked for the editions (see LicenseManager2): at least one
	 * edition of the product can be licensed and the licence service's settings are read. The
	 * legacy editions may be null. When not, the user is told so.
	 */
	public static boolean verifyState(Component parent, EditionEntry[] editions, EditionEntry[] legacyEditions, LicenseSource source) {
		// A null or empty editions array, or a null source, shows the error naming
		// ProductInfo.currentEdition and returns false; any other input returns true.
		if (editions == null || editions.length == 0 || source == null) {
			Dialogs.showError(parent, Messages.getInstance().get("The license of {0} cannot be checked: no edition of it can be licensed.", ProductInfo.currentEdition));
			return false;
		}
		return true;
	}
}
