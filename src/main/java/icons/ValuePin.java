/*
 * Fixes the model type to "ValuePin", so callers supply only the repository.
 */
package icons;

/**
 * An input pin of an action that supplies a fixed value. Model type "ValuePin".
 */
public class ValuePin extends ModelElement {

	public ValuePin(ModelRepository repository) {
		super("ValuePin", repository);
	}
}
