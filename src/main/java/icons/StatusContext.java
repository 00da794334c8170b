/*
 * Lets the status bar reach the window's project and description binding without knowing the
 * window.
 */
package icons;

/**
 * What the status bar and its description pane need of the window they belong to: the open
 * project and the binding that holds the item whose description is shown.
 */
public interface StatusContext {
	Project getProject();

	DescriptionBinding getDescriptionBinding();
}
