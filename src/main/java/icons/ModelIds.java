/*
 * Builds path-style ids by following parent links up to the root.
 */
package icons;

/** Ids of model elements as teamwork records them. */
public final class ModelIds {

	private ModelIds() {
	}

	/**
	 * The fully qualified id of the element: the ids of its owners, from the outermost one, and
	 * its own, joined by "/". Null for a null element.
	 */
	public static String getFullyId(ModelElement2 element) {
		if (element == null) {
			return null;
		}
		StringBuilder id = new StringBuilder(String.valueOf(element.getId()));
		for (ModelElement2 owner = element.getParent(); owner != null; owner = owner.getParent()) {
			// Each owner is put in front while climbing, so the order ends outermost first: C
			// under B under A gives "A/B/C".
			id.insert(0, owner.getId() + "/");
		}
		return id.toString();
	}
}
