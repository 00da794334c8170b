/*
 * The public constructor passes the proxy settings and key requests straight to
 * LicenseServiceClient.
 */
package icons;

/** The licence service client (LicenseServiceClient) under the name some callers use. */
public class LicenseClient extends LicenseServiceClient {

	public LicenseClient(ProxySettings serverConfig, KeyRequest[] keyRequests) {
		super(serverConfig, keyRequests);
	}
}
