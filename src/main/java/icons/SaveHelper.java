/*
 * Chooses which project to save and writes it to its existing file. The project of a selected
 * diagram element wins over the save service's own project. Failures come back as false rather
 * than exceptions.
 */
package icons;

/**
 * Saves the project of the workspace's selection: the project of the selected diagram, else the
 * project the save service was made for.
 */
public class SaveHelper {
	private final WorkspaceSaveService saveService;

	public SaveHelper(WorkspaceSaveService saveService) {
		this.saveService = saveService;
	}

	/** The project that {@link #save()} saves. */
	public Project getProjectToSave() {
		Object target = saveService.getTarget();
		// A null or non-diagram target fails instanceof and falls through to the service's
		// project.
		if (target instanceof DiagramElement3) {
			DiagramProject diagramProject = ((DiagramElement3) target).getDiagramProject();
			// A diagram without a project, or a project object that returns null, also falls back
			// to the service's project.
			if (diagramProject != null && diagramProject.getProject() != null) {
				return diagramProject.getProject();
			}
		}
		return saveService.getProject();
	}

	/** Saves the project to its file; false when there is none or saving failed. */
	public boolean save() {
		Project project = getProjectToSave();
		// A project never saved to a file is not saved here and no file is asked for; the call
		// returns false.
		if (project == null || project.getFile() == null) {
			return false;
		}
		try {
			project.save(project.getFile());
			return true;
		}
		catch (Exception e) {
			ErrorLogger.reportError(e);
			return false;
		}
	}
}
