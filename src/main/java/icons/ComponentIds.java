/*
 * Holds one client-property key constant; the private constructor prevents instances.
 */
package icons;

/**
 * Keys of the client properties that name the main window's components (e.g. a dockable pane
 * is named "paneModelExplorer"), so that they can be found by name.
 */
public final class ComponentIds {
	/** The client property holding a component's name. */
	public static final String NAME_KEY = "componentId";

	private ComponentIds() {
	}
}
