/*
 * Write-action body for SyncFinishRunnable: passes the stored CommitInfo to the owner's applyBaseE
 * and returns null.
 */
package icons;

import com.intellij.openapi.util.Computable;

class SyncFinishComputable implements Computable {
	final SyncFinishRunnable runnable;
	SyncFinishComputable(SyncFinishRunnable runnable) {
		this.runnable = runnable;
	}
	public Object compute() {
		this.runnable.owner.applyBaseE(this.runnable.command);
		return null;
	}
}
