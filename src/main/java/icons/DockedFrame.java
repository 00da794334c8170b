/*
 * Sets the four boolean options of ProjectFrame to true for every docked frame, so subclasses pass
 * only the title.
 */
package icons;

/**
 * A desktop frame docked in the workspace; its content component is a {@link FrameHeader} whose
 * model tells which diagram binding the frame stands for.
 */
public abstract class DockedFrame extends ProjectFrame {

	protected DockedFrame(String title) {
		super(title, true, true, true, true);
	}
}
