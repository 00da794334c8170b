/*
 * Constants interface that exposes the five SubscriptionStatus values under the same names, so
 * code can refer to them as ServiceStatus.Success and so on.
 */
package icons;

/**
 * The answer of the licence service to a subscription request (see SubscriptionStatus, whose
 * values these are).
 */
public interface ServiceStatus {
	SubscriptionStatus Success = SubscriptionStatus.Success;
	SubscriptionStatus Invalid = SubscriptionStatus.Invalid;
	SubscriptionStatus Expired = SubscriptionStatus.Expired;
	SubscriptionStatus Consumed = SubscriptionStatus.Consumed;
	SubscriptionStatus Error = SubscriptionStatus.Error;
}
