package icons;

/**
 * A diagram kept in a file of its own, which makes the desktop frame that shows it. The window
 * manager keeps the frame under the source, so the file is opened once.
 */
public interface DiagramFileSource {
	/** Makes a new frame showing the file's diagram. */
	ProjectFrame openFrame();
}
