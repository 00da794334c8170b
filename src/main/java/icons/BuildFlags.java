/*
 * Holds mutable static switches that any code in the program can read and assign; nothing here
 * synchronizes them or checks them against each other.
 */
package icons;

/**
 * How this build runs: the edition (full or not), whether it is activated, and whether text editing
 * is offered. No licence is checked here: activation starts off and only a licence check may turn it
 * on, so StoryUtils.isRestricted holds until then.
 */
public final class BuildFlags {

	/** True for the full edition. */
	public static boolean fullVersion = false;

	/** True once a licence check has activated the product. */
	public static boolean activated = false;

	/** True when the text tool bars offer editing. */
	public static boolean editingEnabled = true;

	/**
	 * Private, so the class only serves as a holder of its static fields.
	 */
	private BuildFlags() {
	}
}
