/*
 * Reads the configured server list, asks each server for the keys it lends to this installation,
 * and holds those keys for lookups. refresh writes lentKeys and findKey reads it, both under the
 * instance lock, so a lookup sees either the whole old list or the whole new one. filterRequests
 * is a static helper that does not touch that state.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The floating licence servers this machine borrows keys from (the "floating.servers"
 * application setting, a comma separated list of host:port) and the keys they lent. refresh asks
 * each server through the licence server stand-in (HttpPoster), which refuses, so no key is lent.
 */
public class FloatingServerManager {

	public static final String SERVERS_KEY = "floating.servers";

	private final List<LicenseKey> lentKeys = new ArrayList<LicenseKey>();

	/** The servers set in the application settings. */
	public String[] getServers() {
		// A null setting, meaning nothing is configured, yields an empty array and never null.
		String value = AppContext2.getInstance().getApplicationSettings().getValue(SERVERS_KEY);
		List<String> servers = new ArrayList<String>();
		if (value != null) {
			for (String server : value.split(",")) {
				// Blank entries are dropped, for example those left by "a:1,,b:2" or a trailing
				// comma, and " b:2" is trimmed to "b:2".
				if (server.trim().length() > 0) {
					servers.add(server.trim());
				}
			}
		}
		return servers.toArray(new String[servers.size()]);
	}

	/** Asks every server which keys it lends to this installation; refused servers lend none. */
	public void refresh() {
		List<LicenseKey> keys = new ArrayList<LicenseKey>();
		for (String server : getServers()) {
			HttpResult result = HttpPoster.post("http://" + server + "/floating/keys",
					new HttpParameter[] { new HttpParameter("installationId", MachineId.getInstallationId()) },
					HttpPoster.configOf(null));
			if (!result.isOk()) {
				// A refused server is only logged at debug level, and the loop goes on to the next
				// server.
				ErrorLogger.logDebug("floating server " + server + ": " + result.getError());
			}
		}
		// The swap holds the same lock as findKey, so a lookup never walks a list that is half
		// cleared.
		synchronized (this) {
			lentKeys.clear();
			lentKeys.addAll(keys);
		}
	}

	/** The first lent key for the product's edition that supports the version (see KeyRepository.findKey). */
	public synchronized LicenseKey findKey(String product, String version, long date, boolean validOnly) {
		for (LicenseKey key : lentKeys) {
			// An expiry time of 0 means the key does not expire; any other expiry must be later
			// than date. A null product never matches.
			if (product != null && EditionTable.sameEdition(product, key.getProductName()) && key.supportsVersion(version)
					&& (key.getExpiryTime() == 0 || key.getExpiryTime() > date) && (!validOnly || key.isValid())) {
				return key;
			}
		}
		return null;
	}

	/** The requests a floating server can answer: each product and version once, with a product. */
	public static KeyRequest[] filterRequests(KeyRequest[] requests) {
		if (requests == null) {
			return null;
		}
		// LinkedHashSet keeps the first-seen order and drops requests that are equal by
		// KeyRequest's equals and hashCode.
		Set<KeyRequest> result = new LinkedHashSet<KeyRequest>();
		for (KeyRequest request : requests) {
			if (request != null && request.getProduct() != null) {
				result.add(request);
			}
		}
		return result.toArray(new KeyRequest[result.size()]);
	}
}
