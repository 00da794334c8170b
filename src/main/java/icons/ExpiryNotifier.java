/*
 * Shared single instance whose notifyExpired logs the expired key's name and then disables the
 * licence record in LicenseRegistry.
 */
package icons;

/**
 * Announces that the licence in force has expired (see ActivationDispatcher, state
 * FullKeyExpired): the licence record no longer enables the full edition.
 */
public class ExpiryNotifier {
	private static final ExpiryNotifier INSTANCE = new ExpiryNotifier();

	public static ExpiryNotifier getInstance() {
		return INSTANCE;
	}

	public void notifyExpired() {
		// Logged before disabling, so the message names the key that was in force.
		ErrorLogger.logMessage("License expired: " + LicenseRegistry.getInstance().getKeyName());
		LicenseRegistry.getInstance().setEnabled(false);
	}
}
