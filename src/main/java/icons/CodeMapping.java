package icons;

/**
 * Maps the numeric codes of an enumerated property to their names and back.
 */
public interface CodeMapping {

	/** The name of the code, or null when it has none. */
	String nameForCode(int code);

	/** The code of the name (ignoring case), or -1 when no name matches. */
	int codeForName(String name);
}
