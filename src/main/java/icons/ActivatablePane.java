/*
 * Callbacks a main-window pane implements to react when its frame is activated, deactivated or has
 * its tab shown, plus a flag about keeping focus on hide.
 */
package icons;

/**
 * A pane of the main window that wants to hear when its frame is activated, deactivated or has
 * its tab shown (see DockablePaneAdapter), and that may forget its focused component when its
 * frame is hidden.
 */
public interface ActivatablePane {
	/** Whether the frame forgets its last focused component when hidden. */
	boolean isForgetFocusOnHide();

	void onActivated();

	void onDeactivated();

	void onTabShown();
}
