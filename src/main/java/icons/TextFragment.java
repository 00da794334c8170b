/*
 * Holds a text piece that is never null: setting null stores the empty string.
 */
package icons;

/**
 * A piece of plain text in the output of a report template.
 */
public class TextFragment {
	private String content = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content == null ? "" : content;
	}

	@Override
	public String toString() {
		return content;
	}
}
