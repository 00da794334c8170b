/*
 * Each flag is a static final copy of LicenseService.isLicenseActive, taken once at class
 * initialization, so activating a licence later does not turn the flags on.
 */
package icons;

/**
 * The report features the licence allows, read when the class is first used: each needs an
 * active licence (see {@link LicenseService}); without one they are all off.
 */
public final class LicenseFeatures {

	public static final boolean htmlReport = LicenseService.isLicenseActive();
	public static final boolean pdfReport = LicenseService.isLicenseActive();
	public static final boolean wordReport = LicenseService.isLicenseActive();
	public static final boolean projectPublisher = LicenseService.isLicenseActive();

	private LicenseFeatures() {
	}
}
