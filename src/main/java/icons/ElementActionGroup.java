/*
 * Holds only the model type name given at construction, read back through getElementTypeName; the
 * group itself creates no actions.
 */
package icons;

/**
 * The actions that make elements of one model type under a model element (CreateElementAction);
 * the type names the elements they make.
 */
public class ElementActionGroup {
	private final String elementTypeName;

	public ElementActionGroup(String elementTypeName) {
		this.elementTypeName = elementTypeName;
	}

	/** The model type of the elements the group's actions make. */
	public String getElementTypeName() {
		return elementTypeName;
	}
}
