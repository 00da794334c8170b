/*
 * Describes a table row in one of two shapes, chosen by the constructor. A decision table row has
 * a name, a label and a values array that getValue indexes by column. A tagged value row has an
 * edit kind, a property and a tag, and the tag also serves as name and label. The static
 * isMultilineFor scans grid rows to decide whether a tag needs multi-line editing.
 */
package icons;

/**
 * A row of a table and what it holds. A row of a decision table (a condition or an action) has a
 * name, the label shown for it and one value per column. A row of a grid that shows a tagged
 * value names the property and the tag, and says how its cells are edited.
 */
public class RowSpec {
	/** How the cells of a tagged value row are edited. */
	public enum Kind {
		/** In place, on one line. */
		singleline,
		/** In a multiline dialog. */
		multiline,
		/** The tag type is not known, but editing is allowed. */
		unknownAllowEditing,
		/** The tag type is not known: the element's specification is opened. */
		unknown
	}

	/** How the cells are edited (tagged value rows; null for others). */
	public final Kind kind;
	/** The property holding the tagged values (tagged value rows). */
	public final String property;
	/** The name of the tag (tagged value rows). */
	public final String tag;

	private final String name;
	private final String label;
	private final Object[] values;

	/** A row of a decision table: its name, label and one value per column. */
	public RowSpec(String name, String label, Object[] values) {
		this.name = name;
		this.label = label;
		this.values = values;
		// Decision table rows leave the tagged value fields null, so a null kind marks them.
		this.kind = null;
		this.property = null;
		this.tag = null;
	}

	/** A tagged value row of a grid. */
	public RowSpec(Kind kind, String property, String tag) {
		this.kind = kind;
		this.property = property;
		this.tag = tag;
		// The tag doubles as name and label, so getLabel shows the tag and getValue finds no
		// values.
		this.name = tag;
		this.label = tag;
		this.values = null;
	}

	public String getName() {
		return name;
	}

	/** The text shown in the row's heading cell. */
	public String getLabel() {
		return label;
	}

	/** The values of the row, one per column (null when it has none). */
	public Object[] getValues() {
		return values;
	}

	/** The value of the row in the column, or null when the row has none there. */
	public Object getValue(ColumnSpec column) {
		// Out-of-range columns give null. Example: with three values, index 3 or -1 returns null
		// instead of throwing.
		int index = column.getIndex();
		return values != null && index >= 0 && index < values.length ? values[index] : null;
	}

	/**
	 * Whether the tag's values in the grid's rows are multi-line: a row has a multi-line text
	 * value of the tag, or a value holding a line break.
	 */
	public static boolean isMultilineFor(app.GridRowModel model, String property, String tag) {
		// Stops at the first matching row, and rows without the tag are skipped. A value holding a
		// line break counts even when its type is not multi-line text.
		for (GridRow row : model.getRows()) {
			TaggedValue value = row.getTaggedValue(tag);
			if (value != null && (value.getValueType() == TaggedValue.TYPE_MULTILINE_TEXT
					|| (value.getValue() != null && value.getValue().indexOf('\n') >= 0))) {
				return true;
			}
		}
		return false;
	}
}
