/*
 * Creates a model element of type "ExtensionPoint" in the given repository, with no state or
 * behaviour of its own.
 */
package icons;

/**
 * An extension point of a use case (model type "ExtensionPoint"): the place in its flow where an
 * extending use case comes in. Extend relationships refer to it by their "extensionPoint".
 */
public class ExtensionPoint extends ModelElement {

	public ExtensionPoint(ModelRepository repository) {
		super("ExtensionPoint", repository);
	}
}
