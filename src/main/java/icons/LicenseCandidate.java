/*
 * An immutable value: the constructor sets the key and both flags once, and getKey hands back the
 * key as it was given.
 */
package icons;

/**
 * A licence key the licence information panel can offer the user (see
 * LicenseResultCallback.findAvailableLicense): the key, and whether it is already in use here
 * and whether it is assigned to this user.
 */
public class LicenseCandidate {
	private final LicenseKey key;
	private final boolean inUse;
	private final boolean assigned;

	public LicenseCandidate(LicenseKey key, boolean inUse, boolean assigned) {
		this.key = key;
		this.inUse = inUse;
		this.assigned = assigned;
	}

	public LicenseKey getKey() {
		return key;
	}
}
