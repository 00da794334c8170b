/*
 * Immutable holder of one resolved property text and its two flags, set once in the constructor
 * and read directly by code in the package.
 */
package icons;

/**
 * What a property of an element resolves to for a report: its text, whether the text is already
 * HTML, and whether it carries markup of its own (derived texts written as they are).
 */
class PropertyValueProvider {

	final String value;
	final boolean html;
	final boolean markup;

	PropertyValueProvider(String value, boolean html, boolean markup) {
		this.value = value;
		this.html = html;
		this.markup = markup;
	}
}
