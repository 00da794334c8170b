/*
 * Write-action body for SyncCommandRunnable: hands the stored CommitInfo to the owner's applyBaseE
 * and returns null.
 */
package icons;

import com.intellij.openapi.util.Computable;

class SyncCommandComputable implements Computable {
	final SyncCommandRunnable runnable;
	SyncCommandComputable(SyncCommandRunnable runnable) {
		this.runnable = runnable;
	}
	public Object compute() {
		this.runnable.owner.applyBaseE(this.runnable.command);
		return null;
	}
}
