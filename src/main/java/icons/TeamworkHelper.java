/*
 * Holds one process-wide flag, true at start, and announces each real change through
 * TeamworkSession.refreshTeamwork.
 */
package icons;

/**
 * Whether the teamwork actions of the IDE integration are enabled. They are turned off while the
 * teamwork client window works on the project, which then does the teamwork operations itself;
 * listeners of the teamwork session hear each change as a "refresh".
 */
public final class TeamworkHelper {

	private static volatile boolean enabled = true;

	private TeamworkHelper() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean value) {
		// Setting the value the flag already has fires no refresh.
		if (enabled != value) {
			enabled = value;
			TeamworkSession.getInstance().refreshTeamwork();
		}
	}
}
