/*
 * Immutable value that carries a table of contents title and level count from the template into
 * the export output.
 */
package icons;

/**
 * The output part a template's table of contents adds to the export: where it stands, the
 * document gets its table of contents, under the title and listing headings down to the level.
 */
public class TableOfContentsPart {

	private final String title;
	private final int levels;

	public TableOfContentsPart(String title, int levels) {
		this.title = title;
		this.levels = levels;
	}

	public String getTitle() {
		return title;
	}

	/** How many heading levels are listed (1: top-level headings only). */
	public int getLevels() {
		return levels;
	}

	public String toString() {
		// A fixed label, the same for every part whatever its title.
		return "table of contents";
	}
}
