/*
 * Eager singleton with a private constructor. check passes the component and the flag true to
 * LicenseServiceClient.accessSubscription and returns that status unchanged, so anything shown to
 * the user happens there.
 */
package icons;

import java.awt.Component;

/**
 * Checks a subscription licence with the licence service (the check shows the service's answer
 * to the user when it is not a success).
 */
public final class SubscriptionChecker {
	private static final SubscriptionChecker instance = new SubscriptionChecker();

	private SubscriptionChecker() {
	}

	public static SubscriptionChecker getInstance() {
		return instance;
	}

	/** The service's answer for the current subscription. */
	public SubscriptionStatus check(Component component) {
		return LicenseServiceClient.accessSubscription(component, true);
	}
}
