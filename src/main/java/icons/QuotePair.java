/*
 * Immutable pair of opening and closing quote characters, both set once in the constructor and
 * only read afterwards.
 */
package icons;

/** The characters that open and close a quoted name in a database dialect. */
public class QuotePair {

	private final char open;

	private final char close;

	public QuotePair(char open, char close) {
		this.open = open;
		this.close = close;
	}

	public char getOpen() {
		return open;
	}

	public char getClose() {
		return close;
	}
}
