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

	private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789._";

	private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

	/**
	 * Generates an id that stays unique across runs and projects, 16 characters such as
	 * "i278sCCGAqAKbwcX", for ids that are saved.
	 * @return String
	 */
	public static String newId() {
		char[] id = new char[16];
		for (int i = 0; i < id.length; i++) {
			id[i] = ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length()));
		}
		return new String(id);
	}

	/**
	 * Same as newId.
	 * @return String
	 */
	public static String next() {
		return newId();
	}

	/**
	 * Constructor.
	 */
	private IdGenerator() {
	}
}
