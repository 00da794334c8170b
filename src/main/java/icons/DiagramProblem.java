/*
 * Pairs a problem message with the project and diagram it concerns; both are set once through
 * private setters in the constructor and can only be read afterwards.
 */
package icons;

public class DiagramProblem extends Problem
{
	private Project project;
	private DiagramElement3 element;

	public DiagramProblem(String message, Project project, DiagramElement3 element)
	{
		super(message);
		this.setProject(project);
		this.setElement(element);
	}

	private void setProject(Project project)
	{
		this.project = project;
	}

	public Project getProject()
	{
		return this.project;
	}

	private void setElement(DiagramElement3 element)
	{
		this.element = element;
	}

	public DiagramElement3 getElement()
	{
		return this.element;
	}
}
