/*
 * A stateless static helper; the private constructor keeps it from being instantiated.
 */
package icons;

import java.util.Iterator;

/**
 * Brings a class in line with a stereotype applied to it.
 */
public final class ClassUpdater {

	private ClassUpdater() {
	}

	/**
	 * A class that became an interface: its operations turn public and abstract, as the
	 * operations of an interface are.
	 */
	public static void updateInterface(ModelElement2 element) {
		Iterator it = element.childIterator("Operation");
		// A null iterator is treated as a class with no operations.
		while (it != null && it.hasNext()) {
			ModelElement2 operation = (ModelElement2) it.next();
			// Every operation is overwritten, whatever visibility it had before.
			operation.setModelPropertyAsString("visibility", VisibilityKind.PUBLIC.getName());
			operation.setModelPropertyAsBoolean("abstract", true);
		}
	}
}
