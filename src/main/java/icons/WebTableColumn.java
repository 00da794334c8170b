/*
 * Table view column that keeps no title of its own; it reads and writes the title through the
 * shared SeriesKey, so the table's column and its view always agree.
 */
package icons;

/**
 * A column of a web table view: its title is that of the table's column key (SeriesKey), so a
 * title edited in the view changes the table.
 */
public class WebTableColumn extends TableColumn {
	private final SeriesKey key;

	public WebTableColumn(SeriesKey key) {
		this.key = key;
	}

	public SeriesKey getKey() {
		return key;
	}

	@Override
	public String getText() {
		return key.getText();
	}

	@Override
	public void setText(String text) {
		key.setText(text);
	}
}
