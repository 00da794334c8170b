/*
 * Immutable piece of text: plain is the default, and toString returns the text alone, without the
 * markup flag or the context.
 */
package icons;

/**
 * A piece of text in the report model, as a handler put it into a sink: the text, whether it is
 * markup already (so it is written as it is) or plain text (escaped when written), and the
 * context it was made in.
 */
public class ModelString {

	private final String text;

	private final boolean markup;

	private final ModelContext context;

	/** Plain text. */
	public ModelString(String text, ModelContext context) {
		this(text, false, context);
	}

	public ModelString(String text, boolean markup, ModelContext context) {
		// Null becomes the empty string, so getText and toString never return null.
		this.text = text == null ? "" : text;
		this.markup = markup;
		this.context = context;
	}

	public String getText() {
		return text;
	}

	public boolean isMarkup() {
		return markup;
	}

	public ModelContext getContext() {
		return context;
	}

	public String toString() {
		return text;
	}
}
