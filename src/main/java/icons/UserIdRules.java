/*
 * Static checks a user ID field runs before accepting input. isLengthValid caps the length,
 * checkAvailable classifies the ID against its pool, and the message helpers give the text to show
 * for TAKEN and INVALID.
 */
package icons;

import java.awt.Component;

/**
 * The rules for a user ID typed for an element (see UserIdField and PoolUtils): at most 64
 * characters, and used once per ID pool.
 */
public final class UserIdRules {
	/** The longest user ID. */
	public static final int MAX_LENGTH = 64;

	/** The element may not take the ID (see checkAvailable). */
	public static final int INVALID = 0;
	/**
	 * Result codes of checkAvailable, which callers compare against.
	 */
	public static final int FREE = 1;
	public static final int TAKEN = 2;

	private UserIdRules() {
	}

	/** Whether the ID is short enough; the owner is the field it was typed in (may be null). */
	public static boolean isLengthValid(Component owner, String value) {
		// A null value passes. For example, 64 characters pass and 65 fail; the owner argument is
		// not used.
		return value == null || value.length() <= MAX_LENGTH;
	}

	/**
	 * FREE when the element may take the ID, TAKEN when another element of its pool has it, and
	 * INVALID when the element is not the project's or may not be given a user ID. A blank ID
	 * (which removes the element's ID) is free.
	 */
	public static int checkAvailable(Component field, Project project, ModelElement2 element, String value) {
		// An element from a repository other than the project's is rejected before its ID is even
		// looked at.
		if (project == null || element == null || element.getModelRepository() != project.getRepository()
				|| !PoolUtils.getInstance().isAllowed(element)) {
			return INVALID;
		}
		// Surrounding spaces are ignored, so " A1 " is checked as "A1", and a null value counts as
		// blank.
		String id = value == null ? "" : value.trim();
		if (id.length() == 0) {
			return FREE;
		}
		return PoolUtils.isTaken(element, id) ? TAKEN : FREE;
	}

	public static String takenMessage(String value) {
		return Messages.getInstance().format("User ID {0} is already used in its pool.", value);
	}

	public static String invalidMessage() {
		return Messages.getInstance().translate("This element cannot be given a user ID.");
	}
}
