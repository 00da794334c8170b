package icons;

/**
 * A model element that opens itself when chosen in the project browser's path, instead of being
 * shown through its views or its specification.
 */
public interface UpdatableElement {

	/**
	 * Opens the element in the context of the diagram (null for none). False when it could not,
	 * in which case the element is opened the usual way.
	 */
	boolean applyUpdate(DiagramElement3 diagram);
}
