/*
 * Mutable bean for one report text. It holds the text, the HTML and marker flags, and nullable
 * bold, italic, underline, alignment and style, on top of the font settings inherited from
 * TextSettings.
 */
package icons;

/**
 * A run of text in a report document, such as a title or the text of a table cell, with the
 * formatting it is written in. Formatting left unset (null) takes the document's default.
 */
public class TextElement extends TextSettings implements ReportSettings {
	private String text;
	/** Whether the text is a check marker rather than the cell's own text. */
	private boolean marker;
	/**
	 * Boolean rather than boolean: false turns bold off explicitly, while null leaves it open.
	 * Italic and underline work the same way.
	 */
	private Boolean bold;
	private Boolean italic;
	private Boolean underline;
	private String alignment;
	private String style;
	/** Whether the text is HTML markup rather than plain text. */
	private boolean html;

	/**
	 * Leaves every field null or false, so a blank element has no text and no formatting set.
	 */
	public TextElement() {
	}

	/**
	 * Only the text is set; every formatting field stays unset.
	 */
	public TextElement(String text) {
		this.text = text;
	}

	public boolean isHtml() {
		return html;
	}

	public void setHtml(boolean html) {
		this.html = html;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isMarker() {
		return marker;
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}

	public Boolean getBold() {
		return bold;
	}

	public void setBold(Boolean bold) {
		this.bold = bold;
	}

	public Boolean getItalic() {
		return italic;
	}

	public void setItalic(Boolean italic) {
		this.italic = italic;
	}

	public Boolean getUnderline() {
		return underline;
	}

	public void setUnderline(Boolean underline) {
		this.underline = underline;
	}

	/** The horizontal alignment ("left", "center", "right"). */
	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	/** The name of the document style the text is written in. */
	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
