/*
 * Base for HTML table writers that lets a caller adjust the table before it is written.
 * TableOptions collects the table tag attributes and the heading flag, and openingTag turns them,
 * together with the centring flag, into the start tag.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A table writer of an HTML report whose table can be set up before it is written: the
 * attributes of the table tag (a full-width table unless changed), whether the heading row is
 * written, and whether the table is centred.
 */
public abstract class AutoTableWriter implements TableCellWriter {
	private final TableOptions options = new TableOptions();
	private boolean centered = true;

	public TableOptions getOptions() {
		return options;
	}

	public boolean isCentered() {
		return centered;
	}

	public void setCentered(boolean centered) {
		this.centered = centered;
	}

	/** The opening table tag with the options' attributes and the centring. */
	protected String openingTag(String cssClass) {
		HtmlTag table = new HtmlTag("table", HtmlTag.OPEN);
		table.setCssClass(cssClass);
		// The map is linked, so attributes are set in the order they were put. Centring is set
		// last, after any align attribute put in the options.
		for (Map.Entry<String, String> attribute : options.attributes.entrySet()) {
			table.setAttribute(attribute.getKey(), attribute.getValue());
		}
		if (centered) {
			table.setAttribute("align", "center");
		}
		return table.toString();
	}

	/** The attributes of the table tag and whether the heading row is written. */
	public static class TableOptions {
		private final Map<String, String> attributes = new LinkedHashMap<String, String>();
		private boolean header = true;

		TableOptions() {
			// Every table starts at full width; setAttribute("width", null) removes that.
			attributes.put("width", "100%");
		}

		/** Sets an attribute of the table tag; null removes it. */
		public void setAttribute(String name, String value) {
			if (value == null) {
				attributes.remove(name);
			}
			else {
				attributes.put(name, value);
			}
		}

		public boolean isHeader() {
			return header;
		}

		public void setHeader(boolean header) {
			this.header = header;
		}
	}
}
