/*
 * Gives a refactoring step one object through which it reaches the shared context: every getter
 * delegates to the context given at construction, so all tasks built on the same context share one
 * log, result and checker.
 */
package icons;

/**
 * A step of a refactoring (verify, clean up) working on the shared {@link RefactorContext}.
 */
public class RefactorTask {

	private final RefactorContext context;

	public RefactorTask(RefactorContext context) {
		this.context = context;
	}

	public RefactorContext getContext() {
		return context;
	}

	public RefactorLog getLog() {
		return context.getLog();
	}

	public VerifyItem[] getItems() {
		return context.getItems();
	}

	public CleanupItem[] getCleanupItems() {
		return context.getCleanupItems();
	}

	/** Where the cleanup item of a diagram, view or element is found. */
	public RefactorContext getCleanupLookup() {
		return context;
	}

	public RefactorChecker getChecker() {
		return context.getChecker();
	}

	public RefactorResult getResultSink() {
		return context.getResult();
	}

	public Problem[] getErrors() {
		return context.getResult().getErrors();
	}

	/** The problems the user can settle: the warnings found so far. */
	public Problem[] getProblems() {
		return context.getResult().getWarnings();
	}

	/** The project the items go to. */
	public Project getCurrentProject() {
		return context.getDestination();
	}

	/**
	 * This and getMasterViewManager both return the same shared checker as getChecker.
	 */
	public RefactorChecker getMasterViewFinder() {
		return context.getChecker();
	}

	public RefactorChecker getMasterViewManager() {
		return context.getChecker();
	}
}
