/*
 * Records a change to an element in a project. The property name is null when the element changed
 * as a whole.
 */
package icons;

/**
 * A change of a model element of a project: the element and the name of the property that
 * changed (null when the element changed as a whole).
 */
public class ElementEvent {
	private final Project project;
	private final ModelElement2 element;
	private final String propertyName;

	public ElementEvent(Project project, ModelElement2 element, String propertyName) {
		this.project = project;
		this.element = element;
		this.propertyName = propertyName;
	}

	public Project getProject() {
		return project;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public String getPropertyName() {
		return propertyName;
	}
}
