/*
 * Callback that CodeSyncHandler.afterCommit calls with each committed CommitInfo.
 */
package icons;

public interface SyncListener {
	public void onSynced(CommitInfo info);
}
