/*
 * Reuses StereotypeMenuBuilder unchanged, with or without an element, for tool bar entries.
 */
package icons;

/**
 * Builds the stereotype entries of an element's tool bar; see StereotypeMenuBuilder.
 */
class StereotypeToolbarBuilder extends StereotypeMenuBuilder {

	StereotypeToolbarBuilder() {
	}

	StereotypeToolbarBuilder(ModelElement2 element) {
		super(element);
	}
}
