/*
 * Instances answer questions about a repository's nicknames. A nickname id is the nickname
 * URL-encoded as UTF-8, so a nickname with spaces or slashes becomes a single path segment. The
 * static helpers treat a DocumentContext as plain text. They read it by stripping markup from its
 * HTML, falling back to the name, and write it by storing the same text as the name and as wrapped
 * HTML, then reporting the change.
 */
package icons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The documents of a repository in their nickname (translated) versions: the nicknames the
 * repository has and the id under which each keeps its texts ("nickname/<id>/..."). Its static
 * methods read and change the plain text of a document.
 */
public class DocumentIndex {

	private final ModelRepository repository;

	public DocumentIndex(ModelRepository repository) {
		this.repository = repository;
	}

	/** The nicknames of the repository. */
	public String[] getNicknames() {
		return repository.getNicknames().getNames();
	}

	/** The id of the nickname's texts (the name made safe for a path), or null for an unknown nickname. */
	public String getNicknameId(String nickname) {
		if (nickname == null || !repository.getNicknames().contains(nickname)) {
			return null;
		}
		try {
			// Example: "My Name/2" encodes to "My+Name%2F2". Spaces become + rather than %20.
			return URLEncoder.encode(nickname, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this branch is not reached in practice.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The document's text without markup: its HTML text (as edited when edited is true) made plain,
	 * else its name.
	 */
	public static String plainText(DocumentContext context, boolean edited) {
		String html = context.getHtmlText(edited);
		// Empty HTML counts as missing, so a document with a name but no text yields its name.
		if (html != null && html.length() > 0) {
			return DocumentationFormatter.toPlainText(html);
		}
		String name = context.getName();
		// Never returns null: a missing name gives "".
		return name == null ? "" : name;
	}

	/** The text the document's glossary terms are found in: its plain text. */
	public static String text(DocumentContext context) {
		return plainText(context, false);
	}

	/**
	 * Replaces the document's text by plain text: its name and its HTML text become the text,
	 * and the change is told to the document.
	 */
	public static void setText(DocumentContext context, String text) {
		// Read before the setters run, so the change report carries the previous text.
		String old = plainText(context, false);
		String value = text == null ? "" : text;
		context.setName(value);
		context.setHtmlText(HtmlTextHelper.toHtmlDocument(value));
		context.setPlainText(old, value);
	}

	/** Takes every occurrence of the text out of the document's plain text. */
	public static void removeText(DocumentContext context, String text) {
		String current = plainText(context, false);
		// Without the length check an empty text would always match, and the document would be
		// rewritten unchanged.
		if (text != null && text.length() > 0 && current.contains(text)) {
			// Example: "a-b-a" with "a" removed gives "-b-". That plain text then becomes the name
			// as well.
			setText(context, current.replace(text, ""));
		}
	}
}
