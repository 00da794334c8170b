/*
 * A concrete element loop that adds only the fixed display name "Element Loop".
 */
package icons;

/**
 * An element loop as a report template holds it; ElementLoopProcessor writes it.
 */
public class ElementLoopSpec extends ElementLoop {

	public String getDisplayName() {
		return "Element Loop";
	}
}
