/*
 * Keeps a map from file ids to the elements made so far, so later Builders can link to elements
 * loaded earlier from the same file. findElement falls back to the model for ids that were not
 * loaded from the file.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of loading model elements from an imported XML file with {@link Builder}s: the model
 * they go into, the elements made so far by their ids in the file, and the issues found.
 */
public class ModelLoadContext extends LoadReport {

	private final Map<String, ModelElement2> elements = new HashMap<String, ModelElement2>();

	public ModelLoadContext(ModelRepository model) {
		super(model);
	}

	/**
	 * Makes an element of the kind in the model, under the parent when there is one, and keeps it
	 * under its id in the file for {@link #findElement}.
	 */
	public ModelElement2 createElement(String id, ModelElement2 parent, String name, String kind) {
		ModelElement2 element = getModel().createElement(kind, name);
		if (parent != null) {
			parent.addChild(element);
		}
		// An element with a null file id is still made, but this context's map can never find it
		// later.
		if (id != null) {
			// A repeated file id replaces the earlier entry, so later lookups see the last element
			// made under it.
			elements.put(id, element);
		}
		return element;
	}

	/** The element loaded under the id in the file, else the model's element with that id. */
	public ModelElement2 findElement(String id) {
		if (id == null) {
			return null;
		}
		ModelElement2 element = elements.get(id);
		// The file's ids come first, so an element loaded under an id hides a model element that
		// has the same id.
		return element != null ? element : getModel().getModelElementById(id);
	}
}
