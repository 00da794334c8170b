package icons;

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
}
