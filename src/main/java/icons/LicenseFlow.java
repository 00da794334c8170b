/*
 * A thin adapter in which every LicenseService method overridden here forwards to one
 * ActivationActions call and returns its result unchanged. The actions object is fixed at
 * construction and shared by all requests, so any state it keeps carries over to the dialog's
 * later requests.
 */
package icons;

import java.awt.Component;
import java.io.File;

/**
 * The licence dialog's service in the licence manager's flow (see LicenseManager2
 * .createDialogHandler): the pages' requests (activate a serial, import a key file, sign in to a
 * subscription, the editions and the key in force) go to the manager's actions
 * (ActivationHandler), so that what they find changes the manager's licence state. The licence
 * server stand-in (HttpPoster) refuses every request, so nothing is activated.
 */
public class LicenseFlow extends LicenseService {
	private final ActivationActions actions;

	public LicenseFlow(ActivationActions actions) {
		this.actions = actions;
	}

	/** The serial is activated as a single seat licence. */
	public boolean activate(Component dialog, String serial, String email, String name, ActivationCallback callback) {
		// The mode is always ActivationMode.SingleSeat.
		return actions.activateLicense(dialog, serial, name, email, ActivationMode.SingleSeat);
	}

	public boolean importFile(Component dialog, File file) {
		return actions.importLicenseFile(dialog, file);
	}

	public boolean activateWithPassword(Component dialog, String email, char[] password) {
		return actions.subscribeWithPassword(dialog, email, password);
	}

	public EditionEntry[] getProducts() {
		// The edition entries are fetched from getLicenseEntries on every call.
		return actions.getLicenseEntries();
	}

	public LicenseKey getKey() {
		return actions.findServiceLicense();
	}

	public boolean isConnected() {
		// The answer is whatever isServerReachable reports at call time; nothing is cached here.
		return actions.isServerReachable();
	}

	public boolean checkEntitlement(Entitlement entitlement) {
		// isCompatibleLicense decides for any Entitlement, and a LicenseKey is one.
		return actions.isCompatibleLicense(entitlement);
	}

	public void sendSupportRequest(LicenseKey key, String subscriptionId) {
		// Delegates to assignLicense with the key and the subscription id.
		actions.assignLicense(key, subscriptionId);
	}

	public boolean applyLicense(LicenseKey key, LicenseSource source, Component dialog) {
		// Makes the same activateSubscription call as validate, but with null options.
		return actions.activateSubscription(key, null, dialog);
	}

	/** The latest version the key may run, as the licence server tells; null when unknown. */
	public String getVersion(LicenseKey key) {
		return actions.describeLicense(key);
	}

	/** Activates the key for the user given with the licence server; true when it was accepted. */
	public boolean validate(LicenseKey key, ActivationOptions options, Component dialog) {
		return actions.activateSubscription(key, options, dialog);
	}
}
