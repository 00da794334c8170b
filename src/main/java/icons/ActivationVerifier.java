/*
 * Posts the activation code and this machine's installation id to the verify address, using the
 * given proxy settings. It reports true only when the post result is ok.
 */
package icons;

import java.awt.Component;

/**
 * Asks the licence server whether an activation code is activated on this installation. The
 * request goes through the licence server stand-in (HttpPoster), which refuses it, so the
 * activation is not verified.
 */
public class ActivationVerifier {

	public static final String ADDRESS = "https://localhost/licence/verify";

	private ActivationVerifier() {
	}

	public static boolean verify(Component parent, String activationCode, ProxySettings proxy) {
		HttpResult result = HttpPoster.post(ADDRESS,
				new HttpParameter[] {
					new HttpParameter("activationCode", activationCode),
					new HttpParameter("installationId", MachineId.getInstallationId())
				},
				HttpPoster.configOf(proxy));
		return result.isOk();
	}
}
