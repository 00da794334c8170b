/*
 * Contract for the windows that full-screen support drives: switching mode, raising the window and
 * exposing the binding through which a shown browser registers as the description.
 */
package icons;

/**
 * A window that can switch to full screen, with the floating "Close Full Screen" dialog of
 * FullScreenPanel while it is.
 */
public interface FullScreenCapable {
	void setFullScreen(boolean fullScreen);

	void bringToFront();

	/** Where a browser shown in this window registers itself as the description. */
	DescriptionBinding getDescriptionBinding();

	/** Hosts with a template mode (for table-of-contents templates) switch to it; others show no difference. */
	default void setTemplateMode(boolean templateMode) {
	}
}
