package icons;

/**
 * Decides which properties of a model element a property table lists.
 */
public interface PropertyFilter {
	/** Whether the property gets a row. */
	boolean accepts(ModelProperty property);
}
