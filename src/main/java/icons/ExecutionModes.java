/*
 * Static two-way lookup between the execution mode numbers 0, 1 and 2 and their names.
 */
package icons;

import java.util.Hashtable;
import java.util.Map;

/**
 * Maps execution mode numbers to their names
 *
 */
public class ExecutionModes {

	private static final Map modeNames = new Hashtable();

	static {
		modeNames.put(new Integer(1), "iterative");
		modeNames.put(new Integer(0), "parallel");
		modeNames.put(new Integer(2), "stream");
	}

	/**
	 * Returns null for any number other than 0, 1 or 2.
	 */
	public static String nameOf(int number) {
		return (String) modeNames.get(new Integer(number));
	}

	/**
	 * An unknown name, or a null lookup result, gives 0, which nameOf maps to "parallel".
	 */
	public static int valueOf(String name) {
		Integer number = (Integer) DocumentationFormatter.lookup(modeNames, name);
		if (number != null) {
			return number.intValue();
		}
		// default is parallel
		return 0;
	}

}
