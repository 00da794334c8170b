/*
 * Wraps a repository model element of type Comment and keeps author, date and time, and style as
 * string model properties. The formatted content is held in a field instead. setContent keeps the
 * two in step by copying the content's plain text into the documentation property, so the
 * documentation follows the last content set through it.
 */
package icons;

/**
 * A comment on a model element (model type "Comment", kept in the element's "comments"): its
 * nickname is the summary, its documentation the content.
 */
public class CommentElement extends ModelElement {

	public static final String MODEL_TYPE = "Comment";

	/**
	 * Not a model property, so the get and set model property calls never touch it; only
	 * setContent changes it.
	 */
	private TextElement content;

	public CommentElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getAuthor() {
		return getModelPropertyAsString("author");
	}

	public void setAuthor(String author) {
		setModelPropertyAsString("author", author);
	}

	public String getDateTime() {
		return getModelPropertyAsString("dateTime");
	}

	public void setDateTime(String dateTime) {
		setModelPropertyAsString("dateTime", dateTime);
	}

	/** Same as {@link #setDateTime(String)}. */
	public void setDate(String date) {
		setDateTime(date);
	}

	/** The name of the text style of the content, or null for the default. */
	public String getStyle() {
		return getModelPropertyAsString("style");
	}

	public void setStyle(String style) {
		setModelPropertyAsString("style", style);
	}

	/** The content with its formatting, or null. */
	public TextElement getContent() {
		return content;
	}

	/** Sets the content; its text becomes the comment's documentation. */
	public void setContent(TextElement content) {
		this.content = content;
		// Null content clears the documentation instead of leaving the old text behind.
		setModelPropertyAsString(DOCUMENTATION_PROPERTY, content == null ? null : content.getText());
	}

	/** Lets the comment belong to the repository without being added to its elements. */
	public void r_setModelRepositoryWithoutCheck(ModelRepository repository) {
		// Goes through setModelRepositoryWithoutAdding, so the repository's element list is left
		// unchanged.
		setModelRepositoryWithoutAdding(repository);
	}
}
