/*
 * Builds the dotted id of a data flow element by walking up its parents and putting each parent's
 * own dfId property in front.
 */
package icons;

/**
 * The ids of data flow diagram elements: a process nested in (decomposed from) another carries
 * its parent's id as prefix, so process "2" under process "1" is "1.2".
 */
public final class DfIds {

	public static final String PROPERTY = "dfId";

	private DfIds() {
	}

	/** The element's levelled id; "" when it has no id of its own. */
	public static String getDfId(ModelElement2 element) {
		String own = element.getModelPropertyAsString(PROPERTY);
		if (own == null || own.length() == 0) {
			return "";
		}
		StringBuilder id = new StringBuilder(own);
		// Prefixing stops at the first ancestor without an id, so own "2", parent "" and
		// grandparent "3" give just "2".
		for (ModelElement2 parent = element.getParent(); parent != null; parent = parent.getParent()) {
			String parentId = parent.getModelPropertyAsString(PROPERTY);
			if (parentId == null || parentId.length() == 0) {
				break;
			}
			// Inserting at 0 puts outer ids first: own "2", parent "4", grandparent "1" give
			// "1.4.2".
			id.insert(0, parentId + ".");
		}
		return id.toString();
	}
}
