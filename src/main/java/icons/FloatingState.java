/*
 * Singleton that builds a FloatingKey on demand from the license manager's FloatingServerManager.
 * It refreshes the lent keys, then looks for a valid key for the running edition and version at
 * the licence clock's time. Nothing is cached, so each call contacts the servers again.
 */
package icons;

/**
 * The floating licence of this install: the floating licence servers set in the application
 * settings (see FloatingServerManager) and whether they lend a key for the running edition.
 */
public class FloatingState {
	private static final FloatingState INSTANCE = new FloatingState();

	public static FloatingState getInstance() {
		return INSTANCE;
	}

	/**
	 * The floating licence asked of the servers; null when no floating licence server is set.
	 * The servers are asked again each time.
	 */
	public FloatingKey getFloatingKey() {
		FloatingServerManager servers = LicenseManager.getInstance().getServerManager();
		String[] names = servers.getServers();
		// When no servers are set, no request is made, and null means there is no floating licence
		// at all.
		if (names.length == 0) {
			return null;
		}
		servers.refresh();
		LicenseKey lent = servers.findKey(ProductInfo.currentEdition, ProductInfo.versionString, LicenseClock.currentTime(), true);
		// The code is the server names joined, for example "a:1,b:2". unavailable is true when no
		// valid key matched.
		return new FloatingKey(String.join(",", names), lent == null);
	}

	/** A floating licence: the servers it is asked of and whether they lend no key. */
	public static class FloatingKey {
		private final String code;
		private final boolean unavailable;

		FloatingKey(String code, boolean unavailable) {
			this.code = code;
			this.unavailable = unavailable;
		}

		/** The servers the licence is asked of, comma separated. */
		public String getCode() {
			return code;
		}

		/** Whether no server lends a key for the running edition. */
		public boolean isUnavailable() {
			return unavailable;
		}
	}
}
