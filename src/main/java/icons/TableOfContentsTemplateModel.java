/*
 * Model element that stores a table of contents title and level count as string properties under
 * the "title" and "levels" keys. The DEFAULT constants are the starting values of
 * TableOfContentsElement; this class's own getters fall back to null and 0 instead.
 */
package icons;

/**
 * A table of contents template of a report designer project (model type
 * "RDTableOfContentsTemplate"): its title and how many heading levels it lists.
 */
public class TableOfContentsTemplateModel extends ModelElement {

	public static final String MODEL_TYPE = "RDTableOfContentsTemplate";
	public static final String TITLE = "title";
	public static final String LEVELS = "levels";

	public static final String DEFAULT_TITLE = "Table of Contents";
	public static final int DEFAULT_LEVELS = 3;

	public TableOfContentsTemplateModel() {
		setModelType(MODEL_TYPE);
	}

	public TableOfContentsTemplateModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The title, or null when not set. */
	public String getTitle() {
		return getModelPropertyAsString(TITLE);
	}

	public void setTitle(String title) {
		setModelPropertyAsString(TITLE, title);
	}

	/** The number of heading levels listed, or 0 when not set. */
	public int getLevels() {
		String levels = getModelPropertyAsString(LEVELS);
		try {
			// Levels are kept as text, so a value that is not an integer, such as "three", reads
			// as 0, just like a missing one.
			return levels == null ? 0 : Integer.parseInt(levels);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setLevels(int levels) {
		// Stored as decimal text, e.g. 3 becomes "3", which getLevels parses back.
		setModelPropertyAsString(LEVELS, String.valueOf(levels));
	}
}
