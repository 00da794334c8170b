/*
 * A plain mutable holder for one diagram comment, in which only the id is fixed at construction.
 * The no-argument constructor uses a random UUID string, so new comments get distinct ids that
 * CommentCollection.findComment can look up. The String constructor keeps an id that already
 * exists.
 */
package icons;

import java.util.UUID;

/** A comment written on a diagram: summary, author, date and time, and content. */
public class CommentItem {

	private final String id;
	private String summary;
	private String author;
	private String dateTime;
	private String content;
	private String style;

	public CommentItem() {
		this(UUID.randomUUID().toString());
	}

	/**
	 * The id is taken as given, with no check, so a null or duplicate id is stored as it is.
	 */
	public CommentItem(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/** Same as {@link #getSummary()}. */
	public String getName() {
		return getSummary();
	}

	/** Same as {@link #getDateTime()}. */
	public String getDate() {
		return getDateTime();
	}

	/** The name of the text style the content is written in, or null for the default. */
	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
