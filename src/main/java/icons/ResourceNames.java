/*
 * Builds the entry names of stored resources by putting the resources folder before an id.
 */
package icons;

/**
 * Names of the entries that hold a project's stored resources (such as the images of image
 * controls) in its file store.
 */
final class ResourceNames {
	/** The folder of the file store that holds the resources. */
	static final String folder = "resources/";

	private ResourceNames() {
	}

	/** The entry name of the resource with the given id. */
	static String fromId(String id) {
		// Example: id "abc" gives "resources/abc"; the id is not checked or changed.
		return folder + id;
	}
}
