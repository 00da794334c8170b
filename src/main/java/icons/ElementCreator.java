/*
 * Defines one handler for one kind of code element in a code sync. It builds the model part of a
 * code-model element, gives the key that element is synced under, and syncs a code element into a
 * model element under that key.
 */
package icons;

/**
 * Handles one kind of code element (known by its tag) in a code sync: it makes the model part of
 * a code-model element, and syncs a code element of its kind into the model of an element under
 * the element's key.
 */
public interface ElementCreator {

	ModelResult createElement(ModelElement4 element);

	/** The key the element's code parts are synced under. */
	String keyOf(ModelElement4 element);

	void sync(XmlElement code, ModelElement4 model, String key, ModelRepository repository);
}
