package icons;

/**
 * Told by a use case frame about its project (see ProjectListener): the project is closing, so
 * pending edits can be saved or dropped.
 */
public interface FrameChangeListener {

	void onClosing();
}
