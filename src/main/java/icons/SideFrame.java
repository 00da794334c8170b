/*
 * Base for project frames created with four true flags and a title.
 */
package icons;

/**
 * A desktop frame docked beside the diagram frames (the property panel follows it like an editor).
 */
public abstract class SideFrame extends ProjectFrame {

	protected SideFrame(String title) {
		// All four constructor flags are passed as true to ProjectFrame.
		super(title, true, true, true, true);
	}
}
