/*
 * Wraps one pattern source, fixed at construction, and adds no behaviour beyond handing it out.
 */
package icons;

/**
 * The design patterns that the workspace offers for its project (made on first use, see WorkspaceController.getPatternCatalog).
 */
public class PatternCatalog {
	private final PatternSource source;

	public PatternCatalog(PatternSource source) {
		this.source = source;
	}

	public PatternSource getSource() {
		return source;
	}
}
