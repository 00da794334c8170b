/*
 * Supplies only a fixed title and message for the expired state; the dialog is passed straight
 * through and everything else comes from LicenseStatePage.
 */
package icons;

/**
 * The licence dialog's page for an expired subscription (state SubscriptionExpired).
 */
public class SubscriptionExpiredPage extends LicenseStatePage {

    public SubscriptionExpiredPage(LicenseDialog dialog) {
        super(dialog, "Subscription Expired", "Your subscription account is expired. If you have extended the subscription, please sign in again.");
    }
}
