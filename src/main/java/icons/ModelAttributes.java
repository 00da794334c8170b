/*
 * Static linear searches over a holder's attribute changes and list properties, matching by exact
 * name; the first match wins.
 */
package icons;

/** Looks up the changes a ModelHolder holds by attribute or list name. */
public final class ModelAttributes {
	private ModelAttributes() {
	}

	/** The change of the named attribute, or null when the holder has none. */
	public static TimeRange find(ModelHolder holder, String name) {
		// A holder with no attribute array yields null. The name itself must not be null, since
		// equals is called on it.
		TimeRange[] attributes = holder.getAttributes();
		if (attributes != null) {
			for (TimeRange attribute : attributes) {
				if (name.equals(attribute.getName())) {
					return attribute;
				}
			}
		}
		return null;
	}

	/** Same as {@link #find(ModelHolder, String)}. */
	public static TimeRange findAttribute(ModelHolder holder, String name) {
		return find(holder, name);
	}

	/** The change of the named list property, or null when the holder has none. */
	public static ModelList findList(ModelHolder holder, String name) {
		for (ModelList list : holder.getProperties()) {
			// Null entries in the property array are skipped.
			if (list != null && name.equals(list.getName())) {
				return list;
			}
		}
		return null;
	}
}
