/*
 * Guards a model manager's load with the handler's acceptsFile check and records the outcome in
 * aborted.
 */
package icons;

import java.io.File;
import java.io.IOException;

/**
 * Loads a project file into a model manager, asking the load handler first; a file the handler
 * refuses aborts the load.
 */
public class ProjectLoadHandler {
	private final ModelManager modelManager;
	private final DefaultLoadProjectHandler loadHandler;
	private boolean aborted;

	public ProjectLoadHandler(ModelManager modelManager, DefaultLoadProjectHandler loadHandler) {
		this.modelManager = modelManager;
		this.loadHandler = loadHandler;
	}

	/** Whether the last load was refused. */
	public boolean isAborted() {
		return aborted;
	}

	/** Loads the file into the model manager, unless the load handler refuses it. */
	public void load(File file) throws IOException, LoadException {
		// Reset on every call, so isAborted reflects only the latest load. If modelManager.load
		// throws, aborted stays false.
		aborted = !loadHandler.acceptsFile(file);
		if (!aborted) {
			modelManager.load(file);
		}
	}
}
