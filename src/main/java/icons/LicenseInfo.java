/*
 * The flag is computed once at class initialization from the edition code and AppContext, so later
 * licence changes do not update it.
 */
package icons;

/**
 * What the program's licence allows, fixed when first asked: the Professional features (saving
 * window layouts as perspectives, ...) need a Professional or higher edition running on an
 * active licence (see AppContext.checkLicensed).
 */
public class LicenseInfo {
	public static final boolean professional = ProductInfo.editionCode >= 12 && AppContext.getInstance().checkLicensed();

	private LicenseInfo() {
	}
}
