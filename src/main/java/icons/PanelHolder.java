/*
 * Immutable holder of the browser pane given at construction, returned as is, null included.
 */
package icons;

/**
 * The panels shown around a diagram editor in its window: the browser bar that shows the path of
 * the diagram (null when the window has none).
 */
public class PanelHolder {

	private final ProjectBrowserPane browser;

	public PanelHolder(ProjectBrowserPane browser) {
		this.browser = browser;
	}

	/** The browser bar shown with the editor, or null. */
	public ProjectBrowserPane getBrowser() {
		return browser;
	}
}
