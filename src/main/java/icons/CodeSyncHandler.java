/*
 * Coordinates code sync: the constructor registers one handler per single-character key, and each
 * sync request is wrapped in an IntelliJ command that opens a write action, where the runnable and
 * computable classes call back into applyBaseE to reach the base class's executeSync. After a
 * commit, every registered SyncListener is told about the CommitInfo. The listener list is the
 * only field this class declares.
 */
package icons;

import com.intellij.openapi.command.CommandProcessor;

public class CodeSyncHandler extends AbstractSyncHandler {
	
	private PsiElementList listeners = new PsiElementList();
	
	/**
	 * Called from the constructor right after super(request), so the handlers are in place before
	 * any sync runs.
	 */
	private void registerHandlers(SyncRequest request) {
	    this.register('c', new ClassCreateHandler());
		this.register('f', new FileHandler());
	    this.register('m', new MethodHandler());
	    this.register('p', new PackageSyncHandler());
	    this.register('a', new AnnotationHandler());
	}
	
	public CodeSyncHandler(SyncRequest request) {
	    super(request);
	    this.registerHandlers(request);
	}
	
	public void reset() {
	    this.clearState();
	}

	public void executeSync(CommitInfo info) {
		CommandProcessor processor = CommandProcessor.getInstance();
		processor.executeCommand(new SyncCommandRunnable(this, this, info), "VPSDE", "VPSDE");
	}

	public void executeWithFinish(CommitInfo info) {
		CommandProcessor processor = CommandProcessor.getInstance();
		processor.executeCommand(new SyncFinishRunnable(this, this, info), "VPSDE", "VPSDE");
	}
	
	private void applyBaseF(CommitInfo info) {
		super.executeWithFinish(info);
	}

	// runs inside the write actions started by executeSync and executeWithFinish
	final void applyBaseE(CommitInfo info) {
		super.executeSync(info);
	}

	/**
	 * Base handling runs first, then each listener is called in list order; every entry is cast to
	 * SyncListener, which holds because addListener is the only place that adds to the private
	 * list.
	 */
	public void afterCommit(CommitInfo info) {
		super.afterCommit(info);
		ErrorLogger.logMessage("afterRunningCommitExecuteSync ---- "+info.getElement().getName());
		int len = listeners.size();
		Object[] objs = listeners.toArray();
		for(int i=0; i<len; i++) {
			((SyncListener)objs[i]).onSynced(info);
		}
	}
	
	public void addListener(SyncListener listener) {
		listeners.add(listener);
	}

	public void removeListener(SyncListener listener) {
		listeners.remove(listener);
	}

}
