/*
 * Wraps one detail element and forwards its model type and boolean properties to it.
 */
package icons;

/**
 * The code details of a model element for one kind of code (e.g. "EJBAttributeCodeDetail": whether
 * an attribute is part of the primary key): a view of the detail part the element holds.
 */
public class CodeDetail {
	/**
	 * Never reassigned. Every accessor reads from and writes to this same element, so a set is
	 * seen at once by anyone holding the element.
	 */
	private final ModelElement2 detail;

	public CodeDetail(ModelElement2 detail) {
		this.detail = detail;
	}

	/** The detail part itself. */
	public ModelElement2 getElement() {
		return detail;
	}

	public String getModelType() {
		return detail.getModelType();
	}

	public boolean getModelPropertyAsBoolean(String name) {
		return detail.getModelPropertyAsBoolean(name);
	}

	public void setModelPropertyAsBoolean(String name, boolean value) {
		detail.setModelPropertyAsBoolean(name, value);
	}
}
