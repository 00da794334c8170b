/*
 * Static helpers that find cells and sections under an XmlElement and read their values as text,
 * numbers or colours, plus a converter between length units. Every reader runs findCell, then
 * readText, then parse, so a missing cell, an empty value and a value that does not parse all end
 * as the caller's default. Colours not written as "#RRGGBB" are looked up through the
 * VisioDocumentReader that is passed in.
 */
package icons;

import java.awt.Color;

/**
 * Reads the cells of a drawing file. A cell is either a child element named after it whose text
 * is the value (&lt;PinX&gt;1.5&lt;/PinX&gt;), or a Cell element naming it (&lt;Cell N="PinX" V="1.5"/&gt;);
 * sections are Section elements naming them the same way (&lt;Section N="Geometry"&gt;). Numbers
 * that are missing or do not parse read as the given default (0 where none is given).
 */
public final class CellValues {

	private CellValues() {
	}

	/** The cell's element under the element (either layout), or null. */
	public static XmlElement findCell(XmlElement element, String cellName) {
		// A null element or name gives null, so every reader falls back to its default.
		if (element == null || cellName == null) {
			return null;
		}
		// A direct child named after the cell is tried first. Cell elements are searched only when
		// there is none, and the first match wins.
		XmlElement child = element.getChild(cellName, 0);
		if (child != null) {
			return child;
		}
		for (int i = 0, n = element.getChildCount(); i < n; i++) {
			XmlElement cell = element.getChildAt(i);
			// A Cell without an N attribute gets null from getAttribute and so never matches.
			if ("Cell".equals(cell.getName()) && cellName.equals(cell.getAttribute("N", (String) null))) {
				return cell;
			}
		}
		return null;
	}

	/** Whether the element has any of the cells. */
	public static boolean hasCells(XmlElement element, String... cellNames) {
		for (String name : cellNames) {
			if (findCell(element, name) != null) {
				return true;
			}
		}
		return false;
	}

	/** The first child with the tag whose N attribute is the name, or null. */
	public static XmlElement findSection(XmlElement element, String tag, String name) {
		if (element == null) {
			return null;
		}
		// Unlike findCell, this method needs a non-null tag and name, because equals is called on
		// them.
		for (int i = 0, n = element.getChildCount(); i < n; i++) {
			XmlElement child = element.getChildAt(i);
			if (tag.equals(child.getName()) && name.equals(child.getAttribute("N", (String) null))) {
				return child;
			}
		}
		return null;
	}

	/** The trimmed value of a cell element: its V attribute or its text; null when empty. */
	public static String readText(XmlElement cell) {
		if (cell == null) {
			return null;
		}
		// The V attribute takes precedence, and the element's text is read only when V is absent.
		String value = cell.getAttribute("V", (String) null);
		if (value == null) {
			value = cell.getText();
		}
		if (value == null) {
			return null;
		}
		// A value of only whitespace counts as missing: "  " gives null.
		value = value.trim();
		return value.length() == 0 ? null : value;
	}

	/** The number of a cell element; 0 when it is missing or not a number. */
	public static double numberOf(XmlElement cell) {
		return parse(readText(cell), 0);
	}

	/** Same as numberOf. */
	public static double readNumber(XmlElement cell) {
		return numberOf(cell);
	}

	/** The whole number of a cell element ("2" and "2.0" give 2); 0 when missing. */
	public static int readInt(XmlElement cell) {
		// The cast truncates toward zero: "2.9" gives 2 and "-1.5" gives -1.
		return (int) numberOf(cell);
	}

	public static int readInt(XmlElement element, String cellName, int defaultValue) {
		// A parsed value is truncated the same way; the default passes through unchanged.
		return (int) parse(readText(findCell(element, cellName)), defaultValue);
	}

	public static double readDouble(XmlElement element, String cellName, double defaultValue) {
		return parse(readText(findCell(element, cellName)), defaultValue);
	}

	/** Same as readDouble: the cell's number under the element. */
	public static double readCellDouble(XmlElement element, String cellName, double defaultValue) {
		return readDouble(element, cellName, defaultValue);
	}

	/**
	 * The colour of a cell element: a "#RRGGBB" value is decoded, any other value is an index
	 * into the file's colour table (see VisioDocumentReader#getColorById).
	 */
	public static Color colorOf(XmlElement cell, VisioDocumentReader reader) {
		String value = readText(cell);
		if (value == null) {
			return null;
		}
		// Only a seven-character text that starts with # is decoded; for example "#F00" is not, so
		// it goes to the reader as an id.
		if (value.length() == 7 && value.startsWith("#")) {
			try {
				return Color.decode(value);
			}
			catch (NumberFormatException e) {
				return null;
			}
		}
		return reader == null ? null : reader.getColorById(value);
	}

	public static Color colorOf(XmlElement element, String cellName, VisioDocumentReader reader) {
		return colorOf(findCell(element, cellName), reader);
	}

	/**
	 * The value, given in the unit, expressed in the target unit (null for inches, the drawing's
	 * own unit). Units: IN, FT, YD, MM, CM, M, PT, PC, PX (96 a inch); an unknown or missing unit
	 * counts as inches. Example: withUnit(25.4, "MM", null) gives 1.
	 */
	public static double withUnit(double value, String unit, String targetUnit) {
		// Examples: withUnit(1, "FT", "IN") gives 12 / 1 = 12, and withUnit(72, "PT", "CM") gives
		// 72 * (1/72) / (1/2.54) = 2.54.
		return value * inchesPer(unit) / inchesPer(targetUnit);
	}

	private static double inchesPer(String unit) {
		if (unit == null) {
			return 1;
		}
		// Matching ignores case and surrounding spaces, and any unit that starts with IN, such as
		// "INCH", counts as inches.
		String u = unit.trim().toUpperCase();
		if (u.startsWith("IN")) {
			return 1;
		}
		if (u.equals("FT")) {
			return 12;
		}
		if (u.equals("YD")) {
			return 36;
		}
		if (u.equals("MM")) {
			return 1 / 25.4;
		}
		if (u.equals("CM")) {
			return 1 / 2.54;
		}
		if (u.equals("M")) {
			return 1 / 0.0254;
		}
		if (u.equals("PT")) {
			return 1 / 72.0;
		}
		if (u.equals("PC")) {
			return 1 / 6.0;
		}
		if (u.equals("PX")) {
			return 1 / 96.0;
		}
		// An unknown unit falls back to 1, the inch, without an error.
		return 1;
	}

	private static double parse(String text, double defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		try {
			// Double.parseDouble also accepts forms such as "1e3" and "NaN", and surrounding
			// whitespace is already trimmed by readText.
			return Double.parseDouble(text);
		}
		catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
