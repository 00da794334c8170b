/*
 * Static helpers for element, diagram and file names, plus setting and clearing an element's user
 * ID property.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

/**
 * Helpers for the names of elements, diagrams and files.
 */
public final class NameUtils {
	/** The model property that holds the user ID of a use case or requirement. */
	public static final String USER_ID = "userID";

	private NameUtils() {
	}

	/** A type name without surrounding blanks and inner spaces ("Use Case" gives "UseCase"). */
	public static String normalizeName(String name) {
		return name == null ? null : name.trim().replace(" ", "");
	}

	/**
	 * The name as a file or id name: characters other than letters, digits, '_', '-' and '.'
	 * become '_'; with strict, '.' too. An empty result is "_".
	 */
	public static String sanitizeName(String name, boolean strict) {
		// A null or empty input gives "_".
		StringBuilder sb = new StringBuilder();
		if (name != null) {
			for (int i = 0; i < name.length(); i++) {
				char c = name.charAt(i);
				// E.g. "a.b c" gives "a.b_c", and with strict, "a_b_c".
				boolean keep = Character.isLetterOrDigit(c) || c == '_' || c == '-' || (!strict && c == '.');
				sb.append(keep ? c : '_');
			}
		}
		return sb.length() == 0 ? "_" : sb.toString();
	}

	public static void setUserId(ModelElement2 element, String userId) {
		element.setModelPropertyAsString(USER_ID, userId);
	}

	public static void clearUserId(ModelElement2 element) {
		// Clears the user ID by storing null for the property.
		element.setModelPropertyAsString(USER_ID, null);
	}

	/** The name, or the name with a number (" 2", " 3"...) when a diagram of the project has it. */
	public static String uniqueName(DiagramProject project, String name) {
		Set<String> used = new HashSet<String>();
		DiagramElement3[] diagrams = project.getDiagrams();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams) {
				used.add(diagram.getName());
			}
		}
		String candidate = name;
		// Counts up from 2 until a name is free, e.g. with "Main" and "Main 2" taken, "Main" gives
		// "Main 3"; only the project's diagram names are checked.
		for (int n = 2; used.contains(candidate); n++) {
			candidate = name + " " + n;
		}
		return candidate;
	}
}
