package icons;

/**
 * A wrapper for an element record that adds a parsed JSON model as well.
 */
class ElementFontEntry extends ElementRecord {

	/**
	 * Pairs a record with its parsed model for later write-back.
	 */
	public final ElementRecord element;

	public final JsonObject model;
	
	public ElementFontEntry(ElementRecord element, JsonObject model) {
		this.element = element;
		this.model = model;
	}
}
