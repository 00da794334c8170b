/*
 * Translates between table column names and model property names through the map a subclass
 * returns, and splits multi-line cells into parts. getPropertyName looks a column up directly,
 * while getColumnName searches the map's values, so a property mapped from several columns gets
 * whichever column the map's iteration reaches first. Exports pass each attribute's value through
 * mapValue.
 */
package icons;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps the column names of a table import or export to model property names, and the values
 * written in a column. Subclasses give the column names they map ({@link #getNameMap}), how
 * many parts a multi-part cell needs ({@link #getMinParts}) and how a value is shown
 * ({@link #mapValue}).
 */
public abstract class AbstractNameMapping {
	/** The separator of the parts of a multi-part cell (such as "1. Step" lines). */
	public static final String PART_SEPARATOR = "\n";

	private ColumnSettings context = new ColumnSettings();

	/** Column name to property name; by default no column is renamed. */
	protected Map getNameMap() {
		return Collections.EMPTY_MAP;
	}

	/** The fewest parts a multi-part cell must have to be read as one; by default 1. */
	protected int getMinParts() {
		return 1;
	}

	/** The value written for the attribute of the element; by default the value itself. */
	protected String mapValue(NodeAttribute a, ModelElement2 me, String value, ModelRepository project) {
		return value;
	}

	/** How ids and names are shown in the table. */
	protected ColumnSettings getContext() {
		return context;
	}

	public void setContext(ColumnSettings context) {
		// Null is stored as given, and getContext then returns null.
		this.context = context;
	}

	/** The property a column holds: the mapped name, else the column name itself. */
	public String getPropertyName(String columnName) {
		Object name = getNameMap().get(columnName);
		return name != null ? (String) name : columnName;
	}

	/** The column a property is written in: the column mapped to it, else the property name. */
	public String getColumnName(String propertyName) {
		for (Iterator it = getNameMap().entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// A linear search over the entries; propertyName must not be null, since equals is
			// called on it.
			if (propertyName.equals(entry.getValue())) {
				return (String) entry.getKey();
			}
		}
		return propertyName;
	}

	/** The value written for an attribute of the element (see {@link #mapValue}). */
	public String exportValue(NodeAttribute a, ModelElement2 me, ModelRepository project) {
		return mapValue(a, me, a.getValue(), project);
	}

	/**
	 * The parts of a multi-part cell, one per line; null when the cell has fewer parts than
	 * {@link #getMinParts()}.
	 */
	public String[] splitParts(String cell) {
		if (cell == null) {
			return null;
		}
		// Splits on LF or CRLF. String.split drops trailing empty parts, so "a" followed by two
		// line breaks gives one part, and an empty cell gives one empty part.
		String[] parts = cell.split("\r?\n");
		// Example: with getMinParts at 2, a one-line cell gives null and a two-line cell gives
		// both lines.
		return parts.length < getMinParts() ? null : parts;
	}
}
