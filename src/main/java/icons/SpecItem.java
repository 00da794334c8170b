/*
 * Wraps the target element, fixed at construction, into which SpecTabs.applyTo writes edits.
 */
package icons;

/**
 * The element a specification writes its edits into when it is applied.
 */
public class SpecItem {

	private final ModelElement2 element;

	public SpecItem(ModelElement2 element) {
		this.element = element;
	}

	public ModelElement2 getElement() {
		return element;
	}
}
