/*
 * Provides the base of the table tool's desktop frames, passing the title and four true flags to
 * ProjectFrame.
 */
package icons;

/**
 * A desktop frame of the model element table tool. Its bounds, visibility and maximized state are kept in the
 * user settings (user.frame.table.*) when the project's view info is saved; each tool's frame
 * extends this kind.
 */
public abstract class TableFrame extends ProjectFrame {

	protected TableFrame(String title) {
		super(title, true, true, true, true);
	}
}
