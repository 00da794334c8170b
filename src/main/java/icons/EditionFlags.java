/*
 * Boolean constants fixed at class initialisation; the last two also need editing enabled and a
 * licensed edition of at least 7, read once from LicenseService.
 */
package icons;

/** Edition-dependent tools of the project menu (see Features). */
public class EditionFlags {
	public static final boolean ejbEnabled = Features.ejb;
	public static final boolean nicknamesEnabled = Features.nicknamesSupported;
	public static final boolean manageViewpoints = Features.editingEnabled && LicenseService.getLicensedEdition() >= 7;
	public static final boolean projectManagementLookups = Features.editingEnabled && LicenseService.getLicensedEdition() >= 7;

	private EditionFlags() {
	}
}
