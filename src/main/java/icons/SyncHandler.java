/*
 * Lets the manager refuse undo and redo during a sync and report each one it performs.
 */
package icons;

public interface SyncHandler {
	boolean isSyncing();
	void undoPerformed();
	void redoPerformed();
}
