/*
 * Gives the licence client's check outcomes short aliases; each constant is the SubscriptionStatus
 * value of the same name, so both compare equal.
 */
package icons;

/**
 * The answer of the licence client when it checks a licence (see SubscriptionStatus, whose values
 * these are).
 */
public interface LicenseResult {
	SubscriptionStatus Success = SubscriptionStatus.Success;
	SubscriptionStatus Invalid = SubscriptionStatus.Invalid;
	SubscriptionStatus Expired = SubscriptionStatus.Expired;
	SubscriptionStatus Consumed = SubscriptionStatus.Consumed;
	SubscriptionStatus Error = SubscriptionStatus.Error;
}
