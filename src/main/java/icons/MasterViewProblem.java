/*
 * Pairs a problem message with the project and master-view component state it concerns, so a
 * caller can act on that view later; both references are fixed at construction.
 */
package icons;

public class MasterViewProblem extends Problem
{
	private Project project;
	private ComponentState masterView;

	public MasterViewProblem(String message, Project project, ComponentState masterView)
	{
		super(message);
		this.setProject(project);
		this.setMasterView(masterView);
	}

	private void setProject(Project project)
	{
		this.project = project;
	}

	public Project getProject()
	{
		return this.project;
	}

	private void setMasterView(ComponentState masterView)
	{
		this.masterView = masterView;
	}

	public ComponentState getMasterView()
	{
		return this.masterView;
	}
}
