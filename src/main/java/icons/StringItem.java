/*
 * Immutable holder of one string that serves as its name, its value and its display text; no
 * parsing of section keys or paths happens here.
 */
package icons;

/**
 * A content item named by a string: a special section of the project ("_stereotypes",
 * "_useCaseStatements"...), possibly qualified with a sub-project, or the path of a diagram.
 */
public class StringItem implements ContentItem {
	private final String value;

	public StringItem(String value) {
		this.value = value;
	}

	/** The string (a section key or a path). */
	public String getName() {
		return value;
	}

	/** Same as {@link #getName()}. */
	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
