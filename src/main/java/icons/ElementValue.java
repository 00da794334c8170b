package icons;

/**
 * The value of an annotation in source code.
 */
public interface ElementValue {

	/** The value itself, e.g. "BEAN" for an enum constant. */
	String getText();

	/** The value as written in source, e.g. "javax.ejb.TransactionManagementType.BEAN". */
	String getSourceText();
}
