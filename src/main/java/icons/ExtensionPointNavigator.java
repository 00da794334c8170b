/*
 * A single call without arguments through which the window manager has the navigator select the
 * shown extension point.
 */
package icons;

/**
 * The navigator that shows a project's extension points: the window manager asks it to select the
 * shown extension point instead of opening a window for a top-level project's extension point
 * diagram. The navigator registers itself with {@link ApplicationEvents#setNavigator}.
 */
public interface ExtensionPointNavigator {
	void selectExtensionPoint();
}
