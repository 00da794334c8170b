/*
 * Callback for diagram window events. Every method is an empty default, so an implementation
 * overrides only the events it needs.
 */
package icons;

/** Told by the window manager of what happens to its diagram windows. */
public interface WindowCallback {
	default void frameAdded(ProjectFrame frame) {
	}

	default void frameRemoved(ProjectFrame frame) {
	}

	default void frameActivated(ProjectFrame frame) {
	}

	default void frameDeactivated(ProjectFrame frame) {
	}

	default void frameShown(ProjectFrame frame) {
	}

	default void frameSelected(ProjectFrame frame) {
	}
}
