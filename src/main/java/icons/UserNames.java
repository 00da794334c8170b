/*
 * Turns a stored user ID into display text: null becomes empty text, anything else is trimmed, so
 * " u1 " shows as "u1".
 */
package icons;

/** The names users see for the user IDs of elements: an ID as stored, without blanks around it. */
public final class UserNames {

	private UserNames() {
	}

	/** The ID as it is shown; empty text for none. */
	public static String toDisplayName(String userId) {
		return userId == null ? "" : userId.trim();
	}
}
