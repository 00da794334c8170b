/*
 * Five constants whose only behaviour is isSuccess. It is true for Success alone, so Error and
 * every other status count as failure.
 */
package icons;

/**
 * What the licence server answered about a subscription or a licence: accepted, not valid,
 * expired, taken by another machine, or no answer (error).
 */
public enum SubscriptionStatus implements ServiceStatus, LicenseResult {
	Success, Invalid, Expired, Consumed, Error;

	/** Whether the server accepted the request. */
	public boolean isSuccess() {
		return this == Success;
	}
}
