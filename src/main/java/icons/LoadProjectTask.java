/*
 * execute runs the handler's load between begin and either complete or abort. An exception aborts
 * the task after it is reported or logged, and a load that the handler itself aborted also aborts
 * it. isCompleted then tells success apart from both kinds of abort.
 */
package icons;

import java.io.File;

/**
 * Loads a project file into a model manager through a load handler, as a progress task. A failure
 * goes to the error reporter (if errors are reported) and fails the task.
 */
public class LoadProjectTask extends ProgressTask {
	private final ModelManager modelManager;
	private final File file;
	private final ProjectLoadHandler handler;
	/**
	 * Reports through a dialog created with a null owner.
	 */
	private final ErrorReporter errorReporter = new DialogErrorReporter(null);
	private boolean reportErrors = true;

	public LoadProjectTask(ModelManager modelManager, File file, ProjectLoadHandler handler) {
		this.modelManager = modelManager;
		this.file = file;
		this.handler = handler;
		setTitle(Messages.getInstance().get("Loading Project"));
		// A null file leaves the message null instead of failing in the constructor.
		setMessage(file == null ? null : file.getName());
		setIndeterminate(true);
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	public ErrorReporter getErrorReporter() {
		return errorReporter;
	}

	public void setReportErrors(boolean reportErrors) {
		this.reportErrors = reportErrors;
	}

	/** Whether the task finished without failing. */
	public boolean isCompleted() {
		return isFinished() && !isFailed();
	}

	@Override
	public void execute() {
		begin();
		try {
			handler.load(file);
		} catch (Exception e) {
			// With reporting off, the failure is logged silently instead of being shown.
			if (reportErrors) {
				errorReporter.reportError(Messages.getInstance().get("Failed to load project") + ": " + file, e);
			} else {
				ErrorLogger.logSilently(e);
			}
			abort();
			// Returns here so that the handler's aborted state is not read after a failure.
			return;
		}
		// The handler can end a load without throwing; that also ends the task as aborted, not
		// completed.
		if (handler.isAborted()) {
			abort();
		} else {
			complete();
		}
	}
}
