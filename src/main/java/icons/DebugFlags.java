/*
 * Holds a public mutable developer switch, first set by Boolean.getBoolean, which is true only
 * when the property equals "true", ignoring case.
 */
package icons;

/**
 * Developer switches of the running application, read from system properties at start-up.
 */
public final class DebugFlags {

	/** Whether developer mode is on (system property "developer"); set at start-up or by tools. */
	public static boolean enabled = Boolean.getBoolean("developer");

	private DebugFlags() {
	}
}
