/*
 * Wraps the body text of a generated method, set once and returned unchanged.
 */
package icons;

/** The source text of a generated method's body. */
public class MethodBody {

	private final String text;

	public MethodBody(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
