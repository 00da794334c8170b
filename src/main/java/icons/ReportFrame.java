/*
 * Base frame for report tools; its constructor passes the title and four true flags to
 * ProjectFrame.
 */
package icons;

/**
 * A desktop frame of the report tool. Its bounds, visibility and maximized state are kept in the
 * user settings (user.frame.report.*) when the project's view info is saved; each tool's frame
 * extends this kind.
 */
public abstract class ReportFrame extends ProjectFrame {

	protected ReportFrame(String title) {
		super(title, true, true, true, true);
	}
}
