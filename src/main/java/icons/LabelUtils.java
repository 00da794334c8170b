/*
 * Makes numbered names that are free in a repository, and writes labels into element names.
 */
package icons;

/**
 * Names for model elements created on import or from diagrams.
 */
public final class LabelUtils {
	private LabelUtils() {
	}

	/**
	 * The first free name "base1", "base2"... among the repository's elements of the element's
	 * model type; the base is the model type when none is given.
	 */
	public static String generateName(ModelRepository repository, ModelElement2 element, String base) {
		String type = element.getModelType();
		String prefix = base != null ? base : type;
		// Counts up from 1 until a name is free, where the element itself holding the name counts
		// as free. Example: type "Class", no base, "Class1" and "Class2" held by others gives
		// "Class3"; with no repository it is "Class1".
		for (int n = 1;; n++) {
			String name = prefix + n;
			ModelElement existing = repository != null ? repository.findElement(type, name) : null;
			if (existing == null || existing == element) {
				return name;
			}
		}
	}

	/** Shows the label as the element's name; a null label leaves the name as it is. */
	public static void setLabel(ModelElement2 element, String label) {
		if (element != null && label != null) {
			element.setName(label);
		}
	}
}
