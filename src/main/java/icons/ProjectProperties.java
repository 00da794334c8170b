/*
 * Holds a project's id, its root element id and one text of options. The id is fixed at
 * construction, while the root and the text may be replaced later.
 */
package icons;

/**
 * The project's own record in a project store ({@link Transaction}): its id, the id of the root
 * element that top-level elements are created under, and the project options as JSON text (read
 * as content, data or options alike).
 */
public class ProjectProperties {

	private final String id;

	private String root;

	/**
	 * One field serves content, data and options alike, so calling any of their setters changes
	 * what all three getters return.
	 */
	private String content;

	public ProjectProperties(String id, String root, String content) {
		this.id = id;
		this.root = root;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	/** The id of the project's root element. */
	public String getRoot() {
		return root;
	}

	/**
	 * Only the root and the content can change after construction; the id is final.
	 */
	public void setRoot(String root) {
		this.root = root;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/** Same as {@link #getContent()}. */
	public String getData() {
		return content;
	}

	public void setData(String data) {
		this.content = data;
	}

	/** Same as {@link #getContent()}. */
	public String getOptions() {
		return content;
	}

	public void setOptions(String options) {
		this.content = options;
	}
}
