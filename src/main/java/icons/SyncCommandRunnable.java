/*
 * Command body queued by CodeSyncHandler.executeSync; running it opens a write action whose
 * computable performs the sync for the stored CommitInfo.
 */
package icons;

import com.intellij.openapi.application.ApplicationManager;

class SyncCommandRunnable implements Runnable {
	CodeSyncHandler owner;
	CommitInfo command;
	final CodeSyncHandler outer;
	SyncCommandRunnable(CodeSyncHandler outer, CodeSyncHandler owner, CommitInfo command) {
		this.outer = outer;
		this.owner = owner;
		this.command = command;
	}
	public void run() {
		ApplicationManager.getApplication().runWriteAction(new SyncCommandComputable(this));
	}
}
