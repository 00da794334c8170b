package icons;

/**
 * A comment on a model element (model type "Comment", kept in the element's "comments"): its
 * nickname is the summary, its documentation the content.
 */
public class CommentElement extends ModelElement {

	public static final String MODEL_TYPE = "Comment";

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
}
