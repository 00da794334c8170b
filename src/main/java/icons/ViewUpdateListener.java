/*
 * One callback, run for each refresh that the target fires.
 */
package icons;

/** Told when the views of a canvas are refreshed (see {@link ViewUpdateTarget}). */
public interface ViewUpdateListener {
	void viewUpdated();
}
