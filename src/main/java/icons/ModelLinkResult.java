/*
 * Pairs an element with its display text in two public final fields that the constructor sets
 * once.
 */
package icons;

/** What a model link in a text resolves to: the element (null when not found) and the text shown for it. */
public class ModelLinkResult {

	public final ModelElement2 element;
	public final String text;

	public ModelLinkResult(ModelElement2 element, String text) {
		this.element = element;
		this.text = text;
	}
}
