/*
 * Holds a fixed text and style and writes them as a new paragraph each time the template handles a
 * source.
 */
package icons;

/**
 * Writes a fixed text, as a paragraph in the named style (null for the default style), wherever
 * the template reaches it.
 */
public class StaticTextElement extends Condition2 {

	private String text = "";
	private String style;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		// Null becomes the empty string, so the text is never null.
		this.text = text == null ? "" : text;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		Paragraph paragraph = new Paragraph();
		paragraph.setText(text);
		paragraph.setStyleName(style);
		paragraph.render(out, source, context, sink);
	}
}
