/*
 * Runs as a deferred model fix. The check step looks the stored text up first as an id and then as
 * a name in the repository, so the elements it may refer to must already be loaded.
 */
package icons;

/**
 * Sets the base classifier of an object node read from a file once everything is read: the
 * element with the id the file gives, else the first element of that name; an unknown value
 * leaves the node as it is.
 */
public class BaseClassifierFix implements ModelFix {
	private final ObjectNodeElement node;
	private final String value;

	public BaseClassifierFix(ObjectNodeElement node, String value) {
		this.node = node;
		this.value = value;
	}

	@Override
	public void checkOwnership(FixContext fc, ValidationResults results) {
		ModelRepository repository = fc.getRepository();
		ModelElement2 classifier = repository.getElementById(value);
		if (classifier == null) {
			classifier = repository.findElementByName(value);
		}
		// A lookup that finds the node itself is ignored, so the node never becomes its own base
		// classifier. A failed lookup changes nothing and adds nothing to results.
		if (classifier != null && classifier != node) {
			node.setBaseClassifier(classifier);
		}
	}
}
