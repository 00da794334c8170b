/*
 * Static-only class. show builds the message from the key's expiry time, as a Date, and the
 * product name, shows it through Dialogs, and then records when the notice was given.
 */
package icons;

import java.util.Date;

import javax.swing.JOptionPane;

/**
 * The notice that a subscription ends soon (see LicenseManager2.resolveLicenseKey); it is
 * recorded, so that it comes at most once a day (see SubscriptionState).
 */
public final class SubscriptionNotifier {

	private SubscriptionNotifier() {
	}

	public static void show(java.awt.Component parent, LicenseKey key) {
		Dialogs.showMessage(parent,
			Messages.getInstance().get("Your subscription ends on {0}. Please extend it to keep using {1}.", new Date(key.getExpiryTime()), ProductInfo.productName),
			Messages.getInstance().get("Subscription"), JOptionPane.INFORMATION_MESSAGE);
		// Recorded only after the message call returns, so the next isNoticeDue measures the day
		// from this moment.
		SubscriptionState.getInstance().noticeShown();
	}
}
