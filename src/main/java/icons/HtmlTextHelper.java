/*
 * Reads and writes the HTML of an id as UTF-8 bytes in a FileStore entry named key/id. When no
 * entry is stored, read can fall back to the plain text, escaped and wrapped in html and body
 * tags. A null store or id makes write do nothing and makes read go straight to the fallback.
 */
package icons;

import java.nio.charset.StandardCharsets;

/**
 * Keeps HTML texts of figures in a project's file store, one entry per text at "key/id" (e.g.
 * "htmlText/R1"), stored as UTF-8.
 */
public final class HtmlTextHelper {

	private HtmlTextHelper() {
	}

	private static String path(String key, String id) {
		return key + '/' + id;
	}

	/**
	 * The stored HTML of the id; when none is stored, the plain text as an HTML document if
	 * fallback is true (null when there is no plain text either), else null.
	 */
	public static String read(boolean fallback, FileStore store, String key, String id, String plainText) {
		// A null store or id skips the lookup; an entry with null content is treated the same as
		// no entry.
		FileEntry entry = store == null || id == null ? null : store.getEntry(path(key, id));
		byte[] content = entry == null ? null : entry.getContent();
		if (content != null) {
			return new String(content, StandardCharsets.UTF_8);
		}
		return fallback && plainText != null ? toHtmlDocument(plainText) : null;
	}

	/** Stores the HTML of the id; null removes the stored text. */
	public static void write(String html, FileStore store, String key, String id) {
		if (store == null || id == null) {
			return;
		}
		if (html == null) {
			store.removeEntry(store.getEntry(path(key, id)));
		} else {
			store.createEntry(path(key, id)).setContent(html.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Plain text as an HTML document: escaped, with its line breaks. */
	static String toHtmlDocument(String text) {
		// Example: "a<b" then a line break then "c" gives
		// "<html><body>a&lt;b<br/>c</body></html>", which isHtml accepts.
		return "<html><body>" + HtmlUtils.toHtml(text) + "</body></html>";
	}
}
