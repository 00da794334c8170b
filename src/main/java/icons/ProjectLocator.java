/*
 * Process-wide holder for the IDE project in which a modelling action last ran. ProjectLookup
 * compares against it.
 */
package icons;

import com.intellij.openapi.project.Project;

/**
 * Remembers the IDE project the modelling actions work on: the project of the window where the
 * last of them was invoked.
 */
public final class ProjectLocator
{
	private static final ProjectLocator INSTANCE = new ProjectLocator();

	private Project project;

	private ProjectLocator()
	{
	}

	public static ProjectLocator getInstance()
	{
		return INSTANCE;
	}

	public synchronized void setProject(Project project)
	{
		// Set and get are synchronized on the instance, so a project set on one thread is seen by
		// readers on another.
		this.project = project;
	}

	/** Makes the project current, before its paths are read (see ProjectPaths). */
	public void locate(Project project)
	{
		setProject(project);
	}

	/** The current IDE project, or null before one was set. */
	public synchronized Project getProject()
	{
		return project;
	}

	/** The same as getProject. */
	public Project getCurrentProject()
	{
		return getProject();
	}
}
