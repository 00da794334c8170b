/*
 * Aliases the four LicenseAction values under one interface, so code can name them as RequestType
 * constants.
 */
package icons;

/** The requests sent to the licence service (see LicenseAction, whose values these are). */
public interface RequestType {
	LicenseAction ACTIVATE = LicenseAction.ACTIVATE;
	LicenseAction VERIFY = LicenseAction.VERIFY;
	LicenseAction ACCESS = LicenseAction.ACCESS;
	LicenseAction RELEASE = LicenseAction.RELEASE;
}
