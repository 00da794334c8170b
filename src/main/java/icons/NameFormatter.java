/*
 * Produces the names and type names that describe changed objects, and applies a naming case to
 * database names. formatName and formatType test the object against the same kinds in the same
 * order: views, then diagrams, then model elements. An object of several kinds is described by the
 * first kind that matches.
 */
package icons;

/**
 * Names of things as change descriptions and generated code show them: the display name and type
 * of a changed object, and database names in a naming case.
 */
public class NameFormatter {
	/** Naming cases of database names: as in the model, upper case, lower case. */
	public static final int AS_IS = 0, UPPER_CASE = 1, LOWER_CASE = 2;

	/** The display name of an object: a view's, diagram's or element's name, else its text. */
	public String formatName(Object target) {
		String name = null;
		if (target instanceof ComponentState) {
			name = ((ComponentState) target).getDisplayName();
		} else if (target instanceof Diagram) {
			name = ((Diagram) target).getName();
		} else if (target instanceof ModelElement2) {
			ModelElement2 element = (ModelElement2) target;
			// An element's nickname is preferred; an empty one falls back to its name, and the
			// result is "" rather than null.
			name = element.getNickname();
			if (name == null || name.length() == 0) {
				name = element.getName();
			}
		} else if (target != null) {
			name = target.toString();
		}
		return name == null ? "" : name;
	}

	/** Same as {@link #formatName(Object)}. */
	public String format(Object target) {
		return formatName(target);
	}

	/** The type of an object as shown: "Use Case" for a use case, "Class Diagram" for a diagram... */
	public String formatType(Object target) {
		String type;
		if (target instanceof ComponentState) {
			type = ((ComponentState) target).getShapeType();
		} else if (target instanceof Diagram) {
			type = ((Diagram) target).getTypeName();
		} else if (target instanceof ModelElement2) {
			type = ((ModelElement2) target).getModelType();
		} else {
			// Other objects use their class's simple name, e.g. "String"; null stays null and is
			// passed on as is.
			type = target == null ? null : target.getClass().getSimpleName();
		}
		return DiagramUtil.getDisplayName(type);
	}

	/** A database name in the naming case: AS_IS, UPPER_CASE or LOWER_CASE (others keep it). */
	public static String format(String name, int style) {
		if (name == null) {
			return null;
		}
		// Any style other than 1 or 2 keeps the name, so an unknown style value never fails; the
		// case changes use the default locale.
		switch (style) {
			case UPPER_CASE:
				return name.toUpperCase();
			case LOWER_CASE:
				return name.toLowerCase();
			default:
				return name;
		}
	}
}
