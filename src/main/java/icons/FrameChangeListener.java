/*
 * Two callbacks a use case frame makes to its listener: one before its project closes, one when
 * its content changes.
 */
package icons;

/**
 * Told by a use case frame about its project (see ProjectListener): the project is closing, so
 * pending edits can be saved or dropped; and about changes of the frame's content.
 */
public interface FrameChangeListener {

	void onClosing();

	/** The frame's content changed (a tab's model was edited or refreshed). */
	void notifyChanged();
}
