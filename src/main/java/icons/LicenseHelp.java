/*
 * Shows one warning dialog under a localized title. Its HTML body joins localized sentences with
 * line breaks and lists three checks as bullets.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Tells the user what to check when the licence could not be verified with the server. */
public class LicenseHelp {

	private LicenseHelp() {
	}

	public static void show(Component parent) {
		// The menu path writes > as &gt; to fit the HTML body.
		HtmlDialogs.showMessage(parent,
				Messages.getInstance().get("The license could not be verified with the license server.") + "<br><br>"
						+ Messages.getInstance().get("Please check that:") + "<ul><li>"
						+ Messages.getInstance().get("this machine is connected to the Internet;") + "</li><li>"
						+ Messages.getInstance().get("the proxy settings (Help &gt; License &gt; Proxy) are right;") + "</li><li>"
						+ Messages.getInstance().get("the activation code was entered as received.") + "</li></ul>",
				Messages.getInstance().get("License"), JOptionPane.WARNING_MESSAGE);
	}
}
