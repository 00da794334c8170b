package icons;

import java.awt.Component;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.swing.JOptionPane;

/**
 * Activation without a connection: the user opens the request (a web address holding the
 * activation code and the installation) elsewhere and pastes the key the page gives back. The
 * format of such keys is not part of this code, so no pasted key is accepted.
 */
public class OfflineActivation {

	/** The page offline requests are made on (the licence server stand-in's address). */
	public static final String ADDRESS = "https://localhost/licence/offline";

	private OfflineActivation() {
	}

	/** The web address of the offline request. */
	public static String buildRequest(String activationCode, String serialNumber, String userName, String email) {
		StringBuilder request = new StringBuilder(ADDRESS);
		char separator = '?';
		String[][] parameters = {
			{ "activationCode", activationCode }, { "serialNumber", serialNumber }, { "name", userName },
			{ "email", email }, { "installationId", MachineId.getInstallationId() }, { "version", ProductInfo.version }
		};
		for (String[] parameter : parameters) {
			if (parameter[1] != null) {
				request.append(separator).append(parameter[0]).append('=').append(encode(parameter[1]));
				separator = '&';
			}
		}
		return request.toString();
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Activates with the pasted key; it is not accepted, and the user is told so. */
	public static ActivationResult activate(Component parent, String pastedKey) {
		ActivationResult result = new ActivationResult();
		Dialogs.showMessageDialog(parent,
				Messages.getInstance().get("The license key could not be verified. Please activate online or contact the support team."),
				Messages.getInstance().get("Activation"), JOptionPane.ERROR_MESSAGE);
		result.setSuccess(false);
		result.setMessageShown(true);
		return result;
	}
}
