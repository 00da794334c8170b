/*
 * Chooses its text once, at construction: the one-argument constructor gives the consumed-account
 * message, and invalid = true gives the invalid-account message. Both cases keep the title
 * Subscription.
 */
package icons;

/**
 * The licence dialog's page for a subscription that cannot be used: one being used on another
 * machine (state SubscriptionConsumed) or, with invalid, one the licence server does not know
 * (state SubscriptionInvalid).
 */
public class SubscriptionPage extends LicenseStatePage {

    public SubscriptionPage(LicenseDialog dialog) {
        this(dialog, false);
    }

    public SubscriptionPage(LicenseDialog dialog, boolean invalid) {
        super(dialog, "Subscription", invalid
            ? "Your subscription account is invalid. Please review the subscription account details."
            : "Your subscription account is being consumed. Please try again when the problem has been solved.");
    }
}
