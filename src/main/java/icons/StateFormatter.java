/*
 * Builds one-line text for logging code-model elements, modifier bit sets and model elements; the
 * element overloads accept null.
 */
package icons;

import java.lang.reflect.Modifier;

/**
 * Short debug text of code-model states, modifier bits and model elements.
 */
public final class StateFormatter {

	private StateFormatter() {
	}

	/** "sync/code", e.g. "u/o" for an element to update whose code is unchanged; "null" for null. */
	public static String format(CodeModelElement element) {
		return element == null ? "null" : element.getSyncState() + "/" + element.getCodeState();
	}

	/** The modifier keywords with the raw bits, e.g. "public static(9)". */
	public static String format(int modifiers) {
		// Modifier.toString lists the keywords in its fixed order; 0 gives just "(0)".
		return Modifier.toString(modifiers) + "(" + modifiers + ")";
	}

	/** "Type:name(id)" of a model element; "null" for null. */
	public static String format(ModelElement2 element) {
		return element == null ? "null" : element.getModelType() + ":" + element.getName() + "(" + element.getId() + ")";
	}
}
