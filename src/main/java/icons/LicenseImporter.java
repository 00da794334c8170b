/*
 * Holds one account's credentials and a list of keys, all guarded by the instance lock. refresh
 * copies the credentials under the lock, posts them with the current proxy preferences outside it,
 * then records the result's error under the lock again. lookup and getImportedKeys read the key
 * list. Call setCredentials before refresh, or the posted parameters carry null values.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings in the licence keys of the user's account from the licence server. The keys it got are
 * looked up by product (or edition name) and version. The licence server stand-in refuses every
 * request (see HttpPoster), so refresh brings in nothing and records why.
 */
public class LicenseImporter {

	/** Where the account's keys are asked for. */
	public static final String ADDRESS = "https://localhost/licence/keys";

	private final List<LicenseKey> importedKeys = new ArrayList<LicenseKey>();

	private String host;

	private String userName;

	private String password;

	private String email;

	private String lastError;

	/** The account the keys are asked for. */
	public synchronized void setCredentials(String host, String userName, String password, String email) {
		this.host = host;
		this.userName = userName;
		this.password = password;
		this.email = email;
	}

	/** Asks the server for the account's keys; on refusal the keys stay as they were. */
	public void refresh() {
		HttpParameter[] parameters;
		// The credentials are read under the lock, so a concurrent setCredentials cannot mix old
		// and new values.
		synchronized (this) {
			parameters = new HttpParameter[] {
				new HttpParameter("host", host), new HttpParameter("username", userName),
				new HttpParameter("password", password), new HttpParameter("email", email)
			};
		}
		ProxyPreferences proxy = ProxyPreferences.getInstance();
		// Proxy authentication is on exactly when a proxy user name is set, and the post runs
		// unlocked so other synchronized calls are not held up meanwhile.
		HttpResult result = HttpPoster.post(ADDRESS, parameters, new HttpProxyConfig(proxy.isEnabled(), proxy.getHost(),
				String.valueOf(proxy.getPort()), proxy.getUserName() != null, proxy.getUserName(), proxy.getPassword()));
		synchronized (this) {
			lastError = result.getError();
		}
		if (!result.isOk()) {
			ErrorLogger.logDebug("licence keys not imported: " + result.getError());
		}
	}

	/** Why the last refresh brought in nothing; null after a refresh the server answered. */
	public synchronized String getLastError() {
		return lastError;
	}

	/**
	 * Returns a copy, so callers can iterate over it without holding the lock.
	 */
	public synchronized LicenseKey[] getImportedKeys() {
		return importedKeys.toArray(new LicenseKey[importedKeys.size()]);
	}

	/**
	 * The first imported key for the product (or edition name) that supports the version, or,
	 * when version is a product name, that is for it; it must not have expired by the date, and
	 * with validOnly it must be valid.
	 */
	public synchronized LicenseKey lookup(String product, String version, long date, boolean validOnly) {
		for (LicenseKey key : importedKeys) {
			boolean productMatches = EditionTable.sameEdition(product, key.getProductName())
					|| EditionTable.sameEdition(version, key.getProductName());
			// For example, a key with product "P" and version "16.1" matches lookup("P", "15.0",
			// ...) because major 16 is at or after 15, but does not match lookup("P", "17.0",
			// ...).
			boolean versionMatches = key.supportsVersion(version) || EditionTable.sameEdition(version, key.getProductName());
			// An expiry of 0 means the key never expires; any other expiry must lie strictly after
			// date.
			if (productMatches && versionMatches && (key.getExpiryTime() == 0 || key.getExpiryTime() > date)
					&& (!validOnly || key.isValid())) {
				return key;
			}
		}
		return null;
	}
}
