package icons;

/**
 * This interface stores names of constants.
 */
public interface AttributeGuardNames {
	/**
	 * Interface fields are implicitly public static final constants.
	 */
	String attributeStereotype = "Attribute";
	String guardStereotype = "Guard";
}
