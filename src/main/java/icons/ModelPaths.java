/*
 * Builds the address of an element in the form that model links use.
 */
package icons;

/**
 * Addresses of model elements, as model links name them.
 */
public final class ModelPaths {

	private ModelPaths() {
	}

	/**
	 * The address of the element ("Model::Package::Class"); the caller can look it up in the
	 * repository to tell whether it names the element unambiguously.
	 */
	public static String buildAddress(ModelElement2 element, ModelRepository repository) {
		// The address comes from the element alone; the repository is not consulted.
		return element.getAddress();
	}
}
