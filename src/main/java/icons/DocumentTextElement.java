/*
 * A TextElement built from a title string; DocumentHtmlWriter.createText returns one.
 */
package icons;

public class DocumentTextElement extends TextElement {
	public DocumentTextElement(String text) {
		super(text);
	}
}
