/*
 * Reads the full-screen flag from the application settings and changes it through the main frame,
 * or directly in the settings when there is no frame.
 */
package icons;

/**
 * The full-screen state of the main window: whether it is full screen (the setting it keeps) and
 * switching it.
 */
public class WindowState {

	private final MainFrame frame;

	public WindowState(MainFrame frame) {
		this.frame = frame;
	}

	public boolean isFullScreen() {
		return AppContext2.getInstance().getSettings().isFullScreenState();
	}

	public void setFullScreen(boolean fullScreen) {
		// With no frame only the stored setting changes, and isFullScreen then reads that value
		// back.
		if (frame != null) {
			frame.setFullScreen(fullScreen);
		} else {
			AppContext2.getInstance().getSettings().setFullScreenState(fullScreen);
		}
	}

	public MainFrame getFrame() {
		return frame;
	}
}
