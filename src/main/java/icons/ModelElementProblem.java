/*
 * Pairs a problem message with the project and model element it concerns; because the setters are
 * private, both references are fixed when the constructor runs.
 */
package icons;

public class ModelElementProblem extends Problem
{
	private Project project;
	private ModelElement2 element;

	public ModelElementProblem(String message, Project project, ModelElement2 element)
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

	private void setElement(ModelElement2 element)
	{
		this.element = element;
	}

	public ModelElement2 getElement()
	{
		return this.element;
	}
}
