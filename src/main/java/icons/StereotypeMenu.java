/*
 * Stereotype menu of a selected element, built exactly as StereotypeMenuBuilder builds it.
 */
package icons;

/**
 * The stereotype menu of a selected element; see StereotypeMenuBuilder.
 */
class StereotypeMenu extends StereotypeMenuBuilder {

	StereotypeMenu() {
	}

	StereotypeMenu(ModelElement2 element) {
		super(element);
	}
}
