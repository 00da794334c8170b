/*
 * An abstract base for tool frames that passes the title and four true flags to the ProjectFrame
 * constructor.
 */
package icons;

/**
 * A desktop frame of the model tree tool. Its bounds, visibility and maximized state are kept in the
 * user settings (user.frame.tree.*) when the project's view info is saved; each tool's frame
 * extends this kind.
 */
public abstract class TreeFrame extends ProjectFrame {

	protected TreeFrame(String title) {
		super(title, true, true, true, true);
	}
}
