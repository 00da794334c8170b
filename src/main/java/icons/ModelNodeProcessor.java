/*
 * Walks the added elements in order and hands each one, with the input and the change event, to
 * the runner, together with the first resolved element of equal name.
 */
package icons;

/**
 * Processes the package nodes read with an input: each is handed to the runner with the resolved
 * model element of the same name (null when none of that name was resolved).
 */
public class ModelNodeProcessor {
	protected final InputEvent2 input;
	protected final EntityKey key;
	protected final ElementRunner runner;
	protected final ReferenceResolver resolver;

	public ModelNodeProcessor(InputEvent2 input, EntityKey key, ElementRunner runner, ReferenceResolver resolver) {
		this.input = input;
		this.key = key;
		this.runner = runner;
		this.resolver = resolver;
	}

	public void process(ModelElement2[] resolved, ModelElement4[] added, ElementCollector collector, ChangeEvent2 change, ModelRepository repository, Object scope) {
		// A null added array runs nothing. An added element with a null name is always paired with
		// null.
		if (added == null) {
			return;
		}
		for (ModelElement4 element : added) {
			runner.run(input, element, find(resolved, element.getName()), change);
		}
	}

	private static ModelElement2 find(ModelElement2[] resolved, String name) {
		if (resolved != null) {
			// The search is linear and the first match wins, so added elements that share a name
			// are all paired with the same resolved element. Null entries are skipped.
			for (ModelElement2 candidate : resolved) {
				if (candidate != null && name != null && name.equals(candidate.getName())) {
					return candidate;
				}
			}
		}
		return null;
	}
}
