/*
 * Reads the two IDE module switches from system properties on every call, so a property changed at
 * run time takes effect at the next check.
 */
package icons;

/**
 * How the IDE integration works, as the IDE module is configured (system properties
 * "vp.ide.projectBased" and "vp.ide.synchronous"): project based, where each IDE project has its
 * own model project found from the current selection, or one model for the whole IDE; and whether
 * model and code are synchronized as the user edits or only on request.
 */
public final class IdeMode
{
	private IdeMode()
	{
	}

	/** True (the default) when the model project follows the IDE project of the selection. */
	public static boolean isProjectBased()
	{
		// Boolean.parseBoolean gives true only for "true", ignoring case. Example: "yes" gives
		// false, even though the default here is true.
		return Boolean.parseBoolean(System.getProperty("vp.ide.projectBased", "true"));
	}

	/** True when code changes are synchronized to the model as they happen (default false). */
	public static boolean isSynchronous()
	{
		return Boolean.parseBoolean(System.getProperty("vp.ide.synchronous", "false"));
	}
}
