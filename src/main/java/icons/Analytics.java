/*
 * Static helper: logClose records a "notification" "close" event through the application's
 * UsageTracker, and the private constructor prevents instances.
 */
package icons;

/**
 * Stand-in for the usage analytics service: nothing is sent anywhere; the events are counted on
 * the user's machine with the other usage counts (see UsageTracker).
 */
public class Analytics {

	private Analytics() {
	}

	/** The update notification was closed. */
	public static void logClose() {
		AppContext2.getInstance().getUsageTracker().track("notification", "close");
	}
}
