package icons;

/**
 * A model element that stands for an element of another, linked project: the element itself
 * lives in that project, so connectors of this project may reach it without a model element at
 * that end.
 */
public interface LinkedElement extends ModelElement2 {
	/** The name of the linked project the element belongs to. */
	String getLinkedProjectName();

	/** The id of the element in the linked project. */
	String getLinkedElementId();
}
