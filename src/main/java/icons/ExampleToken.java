/*
 * Pairs a lexer kind code with the token's exact source text; toString joins them as kind:text,
 * for example 6:, for a comma.
 */
package icons;

/** One token of an example message: its kind (see {@link ExampleLexer}) and its text as written. */
public class ExampleToken {
	public final int kind;
	public final String text;

	public ExampleToken(int kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	@Override
	public String toString() {
		return kind + ":" + text;
	}
}
