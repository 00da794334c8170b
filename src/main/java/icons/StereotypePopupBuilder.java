/*
 * Popup menu form of StereotypeMenuBuilder, built the same way.
 */
package icons;

/**
 * Builds the stereotype entries of an element's popup menu; see StereotypeMenuBuilder.
 */
class StereotypePopupBuilder extends StereotypeMenuBuilder {

	StereotypePopupBuilder() {
	}

	StereotypePopupBuilder(ModelElement2 element) {
		super(element);
	}
}
