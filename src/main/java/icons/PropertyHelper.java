/*
 * Holds a static helper only. The option name is used as the JSON member name exactly as given,
 * and the boolean is stored boxed.
 */
package icons;

/**
 * Sets the options kept in a project's property text (a JSON object whose members are named
 * "Category_option", such as "ProjectDiagramOptions_ShowInOutFlowsInSubLevelDiagram").
 */
public final class PropertyHelper {

	private PropertyHelper() {
	}

	/** Sets the option to the value, adding it when missing. */
	public static void setBoolean(JsonObject properties, String name, boolean value) {
		properties.put(name, Boolean.valueOf(value), false);
	}
}
