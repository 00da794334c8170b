/*
 * An immutable table-of-contents entry; its toString is its title, so a tree renders the title.
 */
package icons;

/** An entry of the help's table of contents: its title, its key in the help index and its page. */
public class TocItem {
	private final String title;
	private final String key;
	private final String url;

	/**
	 * The key is the full path from the top heading, so two entries with the same title under
	 * different headings keep different keys.
	 */
	public TocItem(String title, String key, String url) {
		this.title = title;
		this.key = key;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	/** The table-of-contents path of the entry, its key in the help index. */
	public String getKey() {
		return key;
	}

	/** The page shown for the entry, or null for a heading without a page. */
	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return title;
	}
}
