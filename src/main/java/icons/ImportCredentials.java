/*
 * Immutable bundle of host, user name, password and email for fetching licence keys from a server.
 * Values are stored exactly as passed, including nulls.
 */
package icons;

/**
 * Where and as whom licence keys are imported from a licence importer's server (see
 * ActivationHandler.findAndImportLicense and LicenseImporter.setCredentials).
 */
public class ImportCredentials {
	private final String host;
	private final String userName;
	private final String password;
	private final String email;

	public ImportCredentials(String host, String userName, String password, String email) {
		this.host = host;
		this.userName = userName;
		this.password = password;
		this.email = email;
	}

	public String getHost() {
		return host;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}
}
