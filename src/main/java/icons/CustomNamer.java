package icons;

/**
 * Knows the names users chose for what is made from model elements (the table of a class, the column
 * of an attribute).
 */
public interface CustomNamer {

	/** The name the user chose for what is made from the element; null to have it generated. */
	String getCustomName(ModelElement2 element);
}
