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
		return formatValue(dataType, tag.getExpression(), tag, repository);
	}

	/** The given value text of the tagged value, shown as above by the tagged value's data type. */
	public static String formatValue(String text, TaggedValue tag, ModelRepository repository) {
		return formatValue(tag.getDataType(), text, tag, repository);
	}

	private static String formatValue(int dataType, String text, TaggedValue tag, ModelRepository repository) {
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
	 * The text as links are looked for in it: non-breaking spaces become spaces and line ends
	 * become '\n'; null gives "".
	 */
	public static String normalize(String text) {
		if (text == null) {
			return "";
		}
		return text.replace('\u00a0', ' ').replace("\r\n", "\n").replace('\r', '\n');
	}

	/** Whether the text holds at least one link (see {@link #parseLinks}). */
	public static boolean hasLinks(String text) {
		return parseLinks(text) != null;
	}

	/**
	 * The element at the address ("Model::Package::Class"): first looked for under the base element
	 * (when given) with the address taken as relative to it, then in the whole repository.
	 */
	public static ModelElement2 findModelElement(String address, ModelRepository repository, ModelElement2 base) {
		if (address == null || address.length() == 0) {
			return null;
		}
		if (base != null) {
			ModelElement2 found = repository == null ? null : repository.findByAddress(base.getAddress() + "::" + address);
			if (found != null) {
				return found;
			}
		}
		return repository == null ? null : repository.findByAddress(address);
	}

	/**
	 * The element a model link names and the text shown for it: the value of the property the
	 * link's options name (its name when none), converted like a property text; the notFound text
	 * when the element does not exist. Addresses are relative to the contextual element when it is
	 * a model element.
	 */
	public static ModelLinkResult resolveLink(ModelLinkToken token, String notFound, Object contextual,
			ModelRepository repository, HtmlConverterBase converter, LocaleInfo locale) {
		if (token == null) {
			return null;
		}
		ModelLinkParser link = ModelLinkParser.parse(token.value);
		ModelElement2 base = contextual instanceof ModelElement2 ? ((ModelElement2) contextual).getParent() : null;
		ModelElement2 element = findModelElement(link.getAddress(), repository, base);
		if (element == null) {
			return new ModelLinkResult(null, notFound);
		}
		String property = link.getOptions() == null || link.getOptions().length() == 0 ? DEFAULT_PROPERTY : link.getOptions();
		String text = element.getNickPropertyValue(property);
		return new ModelLinkResult(element, convert(text, property, element, repository, converter, locale, null));
	}

	/**
	 * A note text with its links resolved (see {@link #renderLinks}), either as plain text or as
	 * the content of an HTML body: an HTML text gives its body, a plain one is escaped (its line
	 * ends as line breaks). Null gives "".
	 */
	public static String resolveText(String text, ModelElement2 element, ModelRepository repository, boolean plain) {
		String resolved = renderLinks(text, element, repository);
		if (HtmlUtils.isHtml(resolved)) {
			String body = resolved;
			String lower = body.toLowerCase();
			int open = lower.indexOf("<body");
			int close = lower.lastIndexOf("</body>");
			if (open >= 0) {
				int start = body.indexOf('>', open) + 1;
				body = body.substring(start, close > start ? close : body.length());
			}
			if (!plain) {
				return body.trim();
			}
			String stripped = body.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "");
			return stripped.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
					.replace("&quot;", "\"").replace("&amp;", "&").trim();
		}
		return plain ? resolved : HtmlUtils.toHtml(resolved);
	}

	/** The diagram with the id, else the first with the name; null when none. */
	public static DiagramElement3 findDiagram(String address, ModelRepository repository) {
		if (address == null || repository == null) {
			return null;
		}
		DiagramProject diagrams = repository.getDiagramProject();
		DiagramElement3 found = diagrams.findDiagram(address);
		return found != null ? found : diagrams.findByName(address);
	}

	/** The text with each link replaced by what it shows (see {@link #renderLinks}). */
	public static String renderText(String text, DiagramElement contextual, ModelRepository repository) {
		return renderLinks(text, contextual, repository);
	}

	/** The text with each link replaced by what it shows (see {@link #renderLinks}). */
	public static String renderText(String text, DiagramElement3 contextual, ModelRepository repository) {
		return renderLinks(text, contextual, repository);
	}

	/**
	 * The text of a model element, diagram or element (the contextual the links are resolved
	 * against) with each link replaced by what it shows (see {@link #renderLinks}); null gives "".
	 */
	public static String formatText(String text, Object contextual, ModelRepository repository) {
		return renderLinks(text, contextual, repository);
	}

	/**
	 * The text as export HTML: its links replaced by what they show, a plain text made HTML, then
	 * turned into the document's HTML by the converter; with a note style the text is set in the
	 * style's font size. Null gives "".
	 */
	public static String formatHtml(String text, Object contextual, ModelRepository repository,
			HtmlConverterBase converter, NoteStyle style, OptionSource options) {
		if (text == null) {
			return "";
		}
		String html = renderLinks(text, contextual, repository);
		if (!HtmlUtils.isHtml(html)) {
			html = HtmlUtils.toHtml(html);
		}
		if (converter != null) {
			html = converter.convert(html);
		}
		if (style != null && style.fontSize > 0) {
			html = "<span style=\"font-size:" + style.fontSize + "pt\">" + html + "</span>";
		}
		return html;
	}

	/**
	 * The text with each link replaced by what it shows: a hyperlink by its title, a diagram link
	 * by the diagram's name, a model link by the element's text (see {@link #resolveLink}); a link
	 * whose target is missing keeps its link text.
	 */
	private static String renderLinks(String text, Object contextual, ModelRepository repository) {
		if (text == null) {
			return "";
		}
		ModelLinkToken[] tokens = parseLinks(text);
		if (tokens == null) {
			return text;
		}
		StringBuilder result = new StringBuilder();
		int from = 0;
		for (ModelLinkToken token : tokens) {
			result.append(text, from, token.start);
			String shown = null;
			if (token.isHyperlink) {
				shown = HyperlinkTarget.parse(token.value).getTitle();
			} else if (token.isDiagram) {
				DiagramElement3 diagram = findDiagram(DiagramLinkParser.parse(token.value).getAddress(), repository);
				shown = diagram == null ? null : diagram.getName();
			} else {
				ModelLinkResult resolved = resolveLink(token, null, contextual, repository, null, null);
				shown = resolved == null ? null : resolved.text;
			}
			result.append(shown != null ? shown : token.linkText);
			from = token.end + 1;
		}
		return result.append(text.substring(from)).toString();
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
