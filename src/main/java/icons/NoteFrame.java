/*
 * Abstract base for note frames; passes its title and four true flags to ProjectFrame.
 */
package icons;

/**
 * A desktop frame showing a diagram's notes; once opened it is selected among the frames.
 */
public abstract class NoteFrame extends ProjectFrame {

	protected NoteFrame(String title) {
		super(title, true, true, true, true);
	}
}
