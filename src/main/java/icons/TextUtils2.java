package icons;

import java.awt.Color;

/** Colours written for HTML and CSS. */
public class TextUtils2 {
	private TextUtils2() {
	}

	/** "#rrggbb"; null for no colour. */
	public static String colorToHex(Color color) {
		return color == null ? null : String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	public static String toCssColor(Color color) {
		return colorToHex(color);
	}

	public static String toHtmlColor(Color color) {
		return colorToHex(color);
	}

	/** Black for text on a light colour (or none), white on a dark one. */
	public static Color contrastColor(Color background) {
		if (background == null) {
			return Color.BLACK;
		}
		// perceived brightness (ITU-R BT.601 weights), 0..255
		double brightness = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
		return brightness >= 128 ? Color.BLACK : Color.WHITE;
	}

	/**
	 * The value of a tagged value as a sheet shows it, by its data type (a TaggedValue TYPE_): a
	 * model element value by the element's name (an element given by id text is looked up in the
	 * repository), multi-line text as plain text, a flag as "true" or "false", other values as
	 * they are; a missing value gives "".
	 */
	public static String formatValue(int dataType, TaggedValue tag, ModelRepository repository) {
		String text = tag.getExpression();
		switch (dataType) {
		case TaggedValue.TYPE_MODEL_ELEMENT:
			ModelElement2 element = tag.getReferencedElement();
			if (element == null && text != null && repository != null) {
				element = repository.findElement(text);
			}
			return element != null ? element.getNickname() : text == null ? "" : text;
		case TaggedValue.TYPE_MULTILINE_TEXT:
			return DocumentationFormatter.toPlainText(text);
		case TaggedValue.TYPE_BOOLEAN:
			return String.valueOf(DocumentationFormatter.parseBoolean(text));
		default:
			return text == null ? "" : text;
		}
	}

	/** The property whose text convert is usually given: the element's name (its nickname). */
	public static final String DEFAULT_PROPERTY = "name";

	/**
	 * The text of the element's property as a document shows it: the converter turns it into the
	 * document's HTML (images and links adjusted; plain text is kept as it is); null gives "".
	 */
	public static String convert(String text, String property, ModelElement2 element, ModelRepository repository,
			HtmlConverterBase converter, LocaleInfo locale, OptionSource options) {
		if (text == null) {
			return "";
		}
		return converter != null ? converter.convert(text) : text;
	}

	/**
	 * A nickname as a document shows it: an HTML nickname goes through the converter, a plain one
	 * is kept; null stays null.
	 */
	public static String formatNickname(String nickname, ModelElement2 owner, ModelRepository repository,
			HtmlConverterBase converter, LocaleInfo style, Options options) {
		if (nickname == null) {
			return null;
		}
		return HtmlUtils.isHtml(nickname) && converter != null ? converter.convert(nickname) : nickname;
	}

	/**
	 * The links in the text: each part enclosed in a pair of '\u0002' markers, in text order; an
	 * unpaired last marker is plain text. Null when the text has no link.
	 */
	public static ModelLinkToken[] parseLinks(String text) {
		if (text == null) {
			return null;
		}
		java.util.List<ModelLinkToken> tokens = new java.util.ArrayList<ModelLinkToken>();
		int start = text.indexOf(ModelLinkToken.MARKER);
		while (start >= 0) {
			int end = text.indexOf(ModelLinkToken.MARKER, start + 1);
			if (end < 0) {
				break;
			}
			tokens.add(new ModelLinkToken(start, end, text.substring(start + 1, end)));
			start = text.indexOf(ModelLinkToken.MARKER, end + 1);
		}
		return tokens.isEmpty() ? null : tokens.toArray(new ModelLinkToken[tokens.size()]);
	}

	/**
	 * Whether a text area showing the text must be laid out again after a style change: its model
	 * links are drawn over the text at measured positions that move with the font and wrapping.
	 */
	public static boolean needsRefresh(String text) {
		return parseLinks(text) != null;
	}

	/**
	 * A text with model links as a document shows it: each link is replaced by its link text, then
	 * the result is converted like the element's property text (see convert).
	 */
	public static String render(String text, ModelElement2 element, ModelRepository repository,
			HtmlConverterBase converter, LocaleInfo locale, OptionSource options) {
		if (text == null) {
			return "";
		}
		ModelLinkToken[] tokens = parseLinks(text);
		if (tokens != null) {
			StringBuilder plain = new StringBuilder();
			int from = 0;
			for (ModelLinkToken token : tokens) {
				plain.append(text, from, token.start).append(token.linkText);
				from = token.end + 1;
			}
			text = plain.append(text.substring(from)).toString();
		}
		return convert(text, DEFAULT_PROPERTY, element, repository, converter, locale, options);
	}
}
