/*
 * A subclass with only a private constructor, which passes null proxy settings and key requests.
 */
package icons;

/** The licence service client (LicenseServiceClient) under the name some callers use. */
public class LicenseApi extends LicenseServiceClient {

	private LicenseApi() {
		super(null, null);
	}
}
