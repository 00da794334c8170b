/*
 * An immutable row value built from a diagram or element comment. It holds the id, summary,
 * author, date and time, and content strings for the comments sheet, plus the CommentsSheetWriter
 * that owns it. All fields are final and are set once by the package-private constructor.
 */
package icons;

/** One row of the comments sheet: a diagram or element comment flattened to its texts. */
class CommentRecord {

	/** The writer whose sheet the row belongs to. */
	final CommentsSheetWriter owner;
	private final String id;
	private final String summary;
	private final String author;
	private final String dateTime;
	private final String content;

	CommentRecord(CommentsSheetWriter owner, String id, String summary, String author, String dateTime,
		String content) {
		this.owner = owner;
		this.id = id;
		this.summary = summary;
		this.author = author;
		this.dateTime = dateTime;
		this.content = content;
	}

	String getId() {
		return id;
	}

	String getSummary() {
		return summary;
	}

	String getAuthor() {
		return author;
	}

	String getDateTime() {
		return dateTime;
	}

	String getContent() {
		return content;
	}
}
