/*
 * Abstract model element that passes its context up to ModelElement and gives subclasses a
 * null-aware, order-sensitive comparison of string arrays.
 */
package icons;

/**
 * Base of the user story elements.
 */
public abstract class AbstractModelElement extends ModelElement {

	protected AbstractModelElement(ElementContext context) {
		super(context);
	}

	/** True when both arrays hold the same strings in the same order (or both are null). */
	protected static boolean stringsEquals(String[] first, String[] second) {
		return java.util.Arrays.equals(first, second);
	}
}
