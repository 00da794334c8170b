/*
 * Holds the annotation and enum type names used for transaction settings as plain string
 * constants.
 */
package icons;

/**
 * The names of the enterprise bean annotations that transaction settings are kept in, and the
 * enum types their values are written with.
 */
public final class AttributeKeys {
	/** The annotation saying who manages a bean's transactions. */
	public static final String BEAN_CONTAINER_NODE = "javax.ejb.TransactionManagement";
	/** The enum of its values, BEAN and CONTAINER. */
	public static final String BEAN_CONTAINER_VALUE_KEY = "javax.ejb.TransactionManagementType";
	/** The annotation holding a method's transaction attribute. */
	public static final String TRANSACTION_NODE = "javax.ejb.TransactionAttribute";
	/** The enum of its values, e.g. REQUIRED or NEVER. */
	public static final String TRANSACTION_VALUE_KEY = "javax.ejb.TransactionAttributeType";

	/**
	 * Holds only constants, so no instance is ever made.
	 */
	private AttributeKeys() {
	}
}
