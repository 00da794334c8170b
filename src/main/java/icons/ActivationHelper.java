/*
 * Runs one licence activation. It fetches the owner component from the supplier and sends the key
 * to LicenseServiceClient. On failure, it shows the failure dialog only when the result says no
 * message was shown yet.
 */
package icons;

import java.awt.Component;

/**
 * Activates a licence key with the licence service. When the service does not accept it and has
 * not said why, the activation failure dialog is shown; from there the user can change the licence
 * through the given dialog handler.
 */
public final class ActivationHelper {
	private ActivationHelper() {
	}

	/**
	 * @param parent supplies the component that owns the dialogs (asked only when one is needed)
	 * @return whether the service accepted the activation
	 */
	public static boolean activateLicense(ValueSupplier parent, LicenseKey key, LicenseService handler) {
		Component component = (Component) parent.getValue();
		ActivationResult result = LicenseServiceClient.activateLicense(key, null, component);
		if (result.isSuccess()) {
			return true;
		}
		// This check avoids a second dialog when the service already showed its own message; a
		// failure returns false either way.
		if (!result.isMessageShown()) {
			ActivationFailureDialog.showDialog(component, key, handler);
		}
		return false;
	}
}
