/*
 * Lists the five collection kinds, each with its name; of maps a stored or typed name back to its
 * kind.
 */
package icons;

/**
 * How the ORM maps the many end of an association to a collection in code.
 */
public enum CollectionType {
	SET("Set"),
	BAG("Bag"),
	LIST("List"),
	MAP("Map"),
	ARRAY("Array");

	private final String name;

	CollectionType(String name) {
		this.name = name;
	}

	/** The display name, e.g. "Set"; also the form it is stored in. */
	public String getName() {
		return name;
	}

	/** The type with the given name (ignoring case and surrounding blanks), or null. */
	public static CollectionType of(String name) {
		if (name != null) {
			for (CollectionType type : values()) {
				// The input is trimmed, so " list " finds LIST; unknown names give null, not an
				// exception.
				if (type.name.equalsIgnoreCase(name.trim())) {
					return type;
				}
			}
		}
		return null;
	}
}
