/*
 * Single callback that receives the divider's new int location after a user move.
 */
package icons;

/** Told when the user moved a split pane's divider. */
interface DividerListener {
	void dividerMoved(int location);
}
