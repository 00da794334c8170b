package icons;

/**
 * A change kept on a {@link SelectionStack}. A frame change is started when its frame opens;
 * when the frame is folded, each change of the frame (newest first) is absorbed into it and
 * stepped through, and the frame is finished and pushed as one change.
 */
public interface Change {

	/** The frame of this change was opened. */
	void start();

	/** Hands what this change did over to the frame change it is folded into. */
	void absorb(Change frame);

	/** Takes in a change of the frame; remaining is the number of changes still to come. */
	void step(Change change, int remaining);

	/** All changes of the frame were taken in. */
	void finish();
}
