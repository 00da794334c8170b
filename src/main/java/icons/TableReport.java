/*
 * Base for template nodes that write a table. It holds the width text read from the template and
 * builds text cells of a single paragraph.
 */
package icons;

/**
 * A template node that writes what it finds in the source as a table of text cells, in the
 * width the template gives ("tableWidth").
 */
public abstract class TableReport extends Condition2 {

	private String width;

	public String getWidth() {
		return width;
	}

	/**
	 * The width is kept as the template's text; it is not parsed here.
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/** A cell holding the text as one paragraph; null is written as an empty cell. */
	protected static TableCell textCell(String text) {
		TableCell cell = new TableCell();
		Paragraph paragraph = new Paragraph();
		// Null becomes the empty string, so every cell made here has exactly one paragraph.
		paragraph.setText(text == null ? "" : text);
		cell.addContent(paragraph);
		return cell;
	}
}
