/*
 * Exposes one constant, copied from ToolFeatures.databaseGenerateSupported when the class is
 * initialised; the private constructor keeps the class from being instantiated.
 */
package icons;

/** Whether this build generates SQL: as the database generation of the tools (ToolFeatures). */
public final class SqlFeatureFlags {

	public static final boolean enabled = ToolFeatures.databaseGenerateSupported;

	private SqlFeatureFlags() {
	}
}
