/*
 * Gives two kinds of names from one shared instance: identifier-like names derived from other
 * names, and the next candidate when a name is taken.
 */
package icons;

/**
 * Makes the next name to try when a name is taken: a trailing number is counted up ("Main2"
 * gives "Main3"), and a name without one gets 2 ("Main" gives "Main2").
 */
public class NameGenerator {

	private static final NameGenerator INSTANCE = new NameGenerator();

	protected NameGenerator() {
	}

	public static NameGenerator getInstance() {
		return INSTANCE;
	}

	/**
	 * A name for an element made from another with the given name (a table from a class, a column
	 * from an attribute): blanks and other characters than letters, digits and '_' become '_', and a
	 * name starting with a digit gets a leading '_'; empty for empty text.
	 */
	public String generateName(String base) {
		// Each character is kept or replaced one for one, so "Order Item" gives "Order_Item" and
		// "1st" gives "_1st".
		StringBuilder name = new StringBuilder(base.length() + 1);
		for (int i = 0; i < base.length(); i++) {
			char c = base.charAt(i);
			name.append(Character.isLetterOrDigit(c) || c == '_' ? c : '_');
		}
		if (name.length() > 0 && Character.isDigit(name.charAt(0))) {
			name.insert(0, '_');
		}
		return name.toString();
	}

	public String nextName(String name) {
		// A null or empty name gives "2".
		if (name == null || name.length() == 0) {
			return "2";
		}
		int end = name.length();
		int start = end;
		// Finds where the trailing digits begin, e.g. index 4 for "Main09".
		while (start > 0 && Character.isDigit(name.charAt(start - 1))) {
			start--;
		}
		if (start == end) {
			return name + "2";
		}
		// BigInteger adds one without overflow for any number of digits, and leading zeros are
		// lost: "Main09" gives "Main10", "Main099" gives "Main100".
		return name.substring(0, start) + new java.math.BigInteger(name.substring(start)).add(java.math.BigInteger.ONE);
	}
}
