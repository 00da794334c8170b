/*
 * Turns arbitrary names into XML names character by character; null or empty gives "_".
 */
package icons;

/**
 * Maps model type and property names to XML names: characters not allowed in an XML name become
 * '_', and a name that cannot start an XML name gets a leading '_'.
 */
public class NameMapper {

	public String toXmlName(String name) {
		if (name == null || name.length() == 0) {
			return "_";
		}
		StringBuilder out = new StringBuilder(name.length() + 1);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Letters, digits, '_', '-' and '.' are kept; anything else, e.g. a space, becomes
			// '_'.
			boolean ok = Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
			out.append(ok ? c : '_');
		}
		char first = out.charAt(0);
		// Names starting with a digit, '-' or '.', or with "xml" in any case, get the underscore;
		// e.g. "1st" gives "_1st" and "XmlType" gives "_XmlType".
		if (!(Character.isLetter(first) || first == '_') || name.regionMatches(true, 0, "xml", 0, 3)) {
			out.insert(0, '_');
		}
		return out.toString();
	}
}
