/*
 * Matches elements across repositories by a string key made of type and name instead of by id.
 */
package icons;

/**
 * Keys that identify a model element by what it is rather than by its id (its model type and
 * name), so that an element can be matched with its copy in another repository.
 */
final class ModelKeys {

	private ModelKeys() {
	}

	/** The element's key: its model type and name, e.g. "Stereotype:entity". */
	static String keyOf(ModelElement2 element) {
		String name = element.getName();
		// A null name becomes empty, so an unnamed Class gets "Class:". Two children with the same
		// type and name share one key.
		return element.getModelType() + ":" + (name == null ? "" : name);
	}

	/** The child of the container with the key, or null when none has it. */
	static ModelElement2 findByKey(ModelElement2 container, String key) {
		ModelElement2[] children = container.toChildrenArray();
		if (children != null) {
			for (ModelElement2 child : children) {
				// When keys repeat, the first child in array order wins.
				if (key.equals(keyOf(child))) {
					return child;
				}
			}
		}
		return null;
	}
}
