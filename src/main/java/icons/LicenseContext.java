/*
 * An immutable triple that licence checks such as LicenseKey.isValidFor read for the product name
 * and version.
 */
package icons;

/** The product a licence is checked for: its name, edition code and version. */
public class LicenseContext {

	private final String productName;

	private final int editionCode;

	private final String version;

	public LicenseContext(String productName, int editionCode, String version) {
		this.productName = productName;
		this.editionCode = editionCode;
		this.version = version;
	}

	/** The running product, edition and version. */
	public static LicenseContext getCurrent() {
		// Builds a fresh context from ProductInfo on each call, so it reflects those fields as
		// they are at that moment; the edition code comes from licenseType.
		return new LicenseContext(ProductInfo.keyProductName, ProductInfo.licenseType, ProductInfo.versionString);
	}

	public String getProductName() {
		return productName;
	}

	public int getEditionCode() {
		return editionCode;
	}

	public String getVersion() {
		return version;
	}
}
