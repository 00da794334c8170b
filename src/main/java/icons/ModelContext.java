package icons;

/**
 * The settings that go with working on the model of a repository, such as whether texts are
 * shown formatted.
 */
public class ModelContext implements ElementContext {

	/** Texts are plain. */
	public static final char FORMAT_PLAIN = '\0';

	/** Texts are formatted (HTML). */
	public static final char FORMAT_FORMATTED = '\u0001';

	private final ModelRepository repository;

	private char format = FORMAT_PLAIN;

	private boolean skipped;

	/** The content of the report model that export handlers add to. */
	private final ReportModelList modelList = new ReportModelList(null);

	public ModelContext(ModelRepository repository) {
		this.repository = repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	/** The project of the repository; null when there is none. */
	public Project getProject() {
		return repository == null ? null : repository.getProject();
	}

	/** The projects the project of the repository refers to; with create true an empty registry is made when there is none. */
	public ProjectRegistry getRegistry(boolean create) {
		Project project = getModelRepository() == null ? null : getModelRepository().getProject();
		return project == null ? null : project.getRegistry(create);
	}

	public ModelRoot getModelRoot() {
		return repository.getModelRoot();
	}

	/** {@link #FORMAT_PLAIN} or {@link #FORMAT_FORMATTED}. */
	public char getFormat() {
		return format;
	}

	public void setFormat(char format) {
		this.format = format;
	}

	/**
	 * A text as this context writes it: in a plain context HTML text (such as documentation) is
	 * reduced to its plain text, in a formatted one it is kept. The style (null for none) names
	 * the text style the writer uses; it does not change the characters of the text.
	 */
	public String styleText(String text, String style) {
		if (text == null) {
			return "";
		}
		return format == FORMAT_FORMATTED ? text : DocumentationFormatter.toPlainText(text);
	}

	/** The content of the report model that the export handlers add their entries to. */
	public ReportModelList getModelList() {
		return modelList;
	}

	/** Whether exports leave the elements of this repository out. */
	public boolean isSkipped() {
		return skipped;
	}

	public void setSkipped(boolean skipped) {
		this.skipped = skipped;
	}
}
