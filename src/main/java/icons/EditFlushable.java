/*
 * Lets a focused component or its focus listener commit pending edits.
 */
package icons;

public interface EditFlushable {
	void flushEdits();
}
