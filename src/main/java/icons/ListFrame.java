/*
 * Gives the list tool's frames a common base that passes the title and four true flags to
 * ProjectFrame.
 */
package icons;

/**
 * A desktop frame of the model element list tool. Its bounds, visibility and maximized state are kept in the
 * user settings (user.frame.list.*) when the project's view info is saved; each tool's frame
 * extends this kind.
 */
public abstract class ListFrame extends ProjectFrame {

	protected ListFrame(String title) {
		super(title, true, true, true, true);
	}
}
