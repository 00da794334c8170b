/*
 * Static helpers over XmlElement. getStringValue is the base that every numeric reader builds on:
 * it trims the text and treats blank as missing, so a missing cell and a failed parse both end in
 * 0 or a default. The shape-level helpers find named cells and the shape's text, and turn that
 * text into a one-line name or into a prefix and a name. sameValue compares values, counting array
 * contents.
 */
package icons;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Reads values from the cells of drawing files (Visio XML): a cell is either an element whose text
 * is its value (<PinX>1.5</PinX>) or a "Cell" element naming itself in N and holding its value in V
 * (<Cell N="PinX" V="1.5"/>). Also compares values read from two versions of a model.
 */
public final class ValueUtils {

	private ValueUtils() {
	}

	/** The value of a cell as text; null when the cell is missing or empty. */
	public static String getStringValue(XmlElement cell) {
		if (cell == null) {
			return null;
		}
		// A V attribute wins over the element's text even when it is blank, and then the cell
		// counts as empty.
		String text = cell.hasAttribute("V") ? cell.getAttribute("V") : cell.getText();
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		return text.trim();
	}

	/** The value of a cell as a whole number; 0 when it is missing or not a number. */
	public static int getIntValue(XmlElement cell) {
		String text = getStringValue(cell);
		if (text == null) {
			return 0;
		}
		try {
			// Decimal cells are rounded to the nearest whole number: "2.5" gives 3 and "-2.5"
			// gives -2, since Math.round rounds halves up.
			return (int) Math.round(Double.parseDouble(text));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The value of a cell as a number; 0 when it is missing or not a number. */
	public static double getDouble(XmlElement cell) {
		String text = getStringValue(cell);
		if (text == null) {
			return 0;
		}
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The value of an angle cell in radians; a cell whose unit ("Unit" attribute) is "DEG" holds
	 * degrees and is converted.
	 */
	public static double getAngle(XmlElement cell) {
		double value = getDouble(cell);
		// The unit test ignores case, and a missing cell gives 0. Any other unit returns the value
		// as read; V="90" with Unit="DEG" gives about 1.5708.
		if (cell != null && "DEG".equalsIgnoreCase(cell.getAttribute("Unit"))) {
			return Math.toRadians(value);
		}
		return value;
	}

	/**
	 * The named value of a shape: its "Cell" child of that name, else its attribute of that name,
	 * else the default.
	 */
	public static double getDoubleAttribute(XmlElement shape, String name, double defaultValue) {
		XmlElement cell = findCell(shape, "Cell", name);
		// A blank or missing cell falls through to the shape's attribute, while a present but
		// non-numeric cell returns the default without looking at the attribute.
		if (cell != null && getStringValue(cell) != null) {
			try {
				return Double.parseDouble(getStringValue(cell));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		return shape.getAttribute(name, defaultValue);
	}

	/** The first child with the tag whose N attribute is the name; null when there is none. */
	public static XmlElement findCell(XmlElement shape, String tag, String name) {
		for (Iterator<XmlElement> it = shape.getChildren(tag); it.hasNext();) {
			XmlElement cell = it.next();
			// The name is compared exactly, case included, and cells without N never match.
			if (name.equals(cell.getAttribute("N"))) {
				return cell;
			}
		}
		return null;
	}

	/** The text shown in a shape (its "Text" child), trimmed; null when it shows none. */
	public static String getLabelText(XmlElement shape) {
		// Only the first Text child is looked at.
		XmlElement text = shape.getChild("Text", 0);
		if (text == null) {
			return null;
		}
		String value = text.getText();
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		return value.trim();
	}

	/**
	 * The name a shape's text gives: the text with line breaks turned into spaces; null when the
	 * shape shows no text.
	 */
	public static String getNameText(XmlElement shape) {
		String text = getLabelText(shape);
		// A run of line breaks, together with the spaces around it, becomes one space: "Log\n\n
		// in" gives "Log in"; spaces or tabs without a break are kept.
		return text == null ? null : text.replaceAll("\\s*[\\r\\n\\u2028]+\\s*", " ");
	}

	/**
	 * Splits a prefix off a name written "prefix: name" (e.g. "UC01: Log in" gives "UC01" and
	 * "Log in"); null when the name has no such prefix.
	 */
	public static String[] splitName(String name) {
		if (name == null) {
			return null;
		}
		int colon = name.indexOf(": ");
		// Colon-space must appear after the first character; in "UC01: Log in" it is at index 4,
		// and the rest starts two characters later.
		if (colon <= 0) {
			return null;
		}
		String prefix = name.substring(0, colon).trim();
		String rest = name.substring(colon + 2).trim();
		// A prefix containing a space is rejected, so "Use case 1: Log in" gives null, as does a
		// name with nothing after the colon.
		if (prefix.length() == 0 || prefix.indexOf(' ') >= 0 || rest.length() == 0) {
			return null;
		}
		return new String[] { prefix, rest };
	}

	/** Whether two values are the same: both null, equal, or arrays with equal contents. */
	public static boolean sameValue(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		// Arrays are compared deeply, nested arrays included; an array paired with a non-array
		// falls through to equals.
		if (a instanceof Object[] && b instanceof Object[]) {
			return Arrays.deepEquals((Object[]) a, (Object[]) b);
		}
		return a.equals(b);
	}
}
