/*
 * Holds a story report's kind, its output file name and the ElementContext it reports on, all set
 * once in the constructor and never changed.
 */
package icons;

/**
 * What a story report writes: its kind, the name of the file it is written to (in the report's
 * content folder) and the project whose story model it reports.
 */
public class ReportOptions {

	/** The kinds of story report. */
	public enum Type {
		UserStoryTags, AllUserStories, GeneralUserStories, UseCaseStatements
	}

	private final Type type;

	private final String fileName;

	private final ElementContext filter;

	/**
	 * No argument is checked, so null values are stored as given and returned by the getters.
	 */
	public ReportOptions(Type type, String fileName, ElementContext filter) {
		this.type = type;
		this.fileName = fileName;
		this.filter = filter;
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	/** The project whose story model is reported. */
	public ElementContext getFilter() {
		return filter;
	}
}
