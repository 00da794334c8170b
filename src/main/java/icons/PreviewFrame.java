/*
 * Base of the preview tool's internal frames; subclasses pass only a title, and the four flags are
 * fixed here.
 */
package icons;

/**
 * A desktop frame of the preview tool. Its bounds, visibility and maximized state are kept in the
 * user settings (user.frame.preview.*) when the project's view info is saved; each tool's frame
 * extends this kind.
 */
public abstract class PreviewFrame extends ProjectFrame {

	protected PreviewFrame(String title) {
		super(title, true, true, true, true);
	}
}
