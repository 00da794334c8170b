/*
 * Command body queued by CodeSyncHandler.executeWithFinish; running it opens a write action whose
 * computable applies the stored CommitInfo.
 */
package icons;

import com.intellij.openapi.application.ApplicationManager;

class SyncFinishRunnable implements Runnable {
	CodeSyncHandler owner;
	CommitInfo command;
	final CodeSyncHandler outer;
	SyncFinishRunnable(CodeSyncHandler outer, CodeSyncHandler owner, CommitInfo command) {
		this.outer = outer;
		this.owner = owner;
		this.command = command;
	}
	public void run() {
		ApplicationManager.getApplication().runWriteAction(new SyncFinishComputable(this));
	}
}
