package icons;

/**
 * Generates unified Ids all over the project.
 */
public class IdGenerator {

	/** Id counter */
	private static int counter = 0;

	/**
	 * Generates internal id.
	 * @return String
	 */
	public static String nextId() {
		// Produces "J_0", "J_1" and so on, shared by all callers.
		return "J_" + counter++;
	}

	/**
	 * Constructor.
	 */
	private IdGenerator() {
	}
}
