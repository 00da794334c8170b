/*
 * Holds shared name arrays only; the private constructor keeps the class from being instantiated.
 */
package icons;

/**
 * The names script settings are listed under.
 */
public final class ScriptStrings {
	/** The names of the settings that change an entity's context. */
	public static final String[] CONTEXT_NAMES = { "context", "entityContext" };

	private ScriptStrings() {
	}
}
