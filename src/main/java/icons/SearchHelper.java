/*
 * Wraps a pattern catalog given at construction and hands it out unchanged; it keeps no other
 * state.
 */
package icons;

/**
 * Searches the workspace's pattern catalog (made on first use, see WorkspaceController.getSearchHelper).
 */
public class SearchHelper {
	private final PatternCatalog catalog;

	public SearchHelper(PatternCatalog catalog) {
		this.catalog = catalog;
	}

	public PatternCatalog getCatalog() {
		return catalog;
	}
}
