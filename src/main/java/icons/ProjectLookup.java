/*
 * Maps an IDE project to the path of the open model's file, but answers only for the project that
 * ProjectLocator holds.
 */
package icons;

import com.intellij.openapi.project.Project;

import java.io.File;

/**
 * Finds where the model that is open for an IDE project is stored. One model is open at a time,
 * and it belongs to the IDE project the modelling actions work on (see ProjectLocator).
 */
public final class ProjectLookup
{
	private static final ProjectLookup INSTANCE = new ProjectLookup();

	private ProjectLookup()
	{
	}

	public static ProjectLookup getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The absolute path of the model file open for the IDE project; null when no model is open,
	 * it has no file yet, or the project is not the one the open model belongs to.
	 */
	public String findPath(Project project)
	{
		// Compared by identity, so a different Project object gets null even if it stands for the
		// same IDE project.
		if (project == null || project != ProjectLocator.getInstance().getCurrentProject())
		{
			return null;
		}
		File file = ApplicationManager.getInstance().getModelManager().getProjectFile();
		// A model manager without a project file gives null.
		return file == null ? null : file.getAbsolutePath();
	}
}
