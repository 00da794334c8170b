package icons;

import java.util.UUID;

/** A comment written on a diagram: summary, author, date and time, and content. */
public class CommentItem {

	private final String id;
	private String summary;
	private String author;
	private String dateTime;
	private String content;

	public CommentItem() {
		this(UUID.randomUUID().toString());
	}

	public CommentItem(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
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
