/*
 * Constructs a model element of type "Variable" tied to the repository passed in.
 */
package icons;

/**
 * A variable of an activity that actions read and write. Model type "Variable".
 */
public class Variable extends ModelElement {

	public Variable(ModelRepository repository) {
		super("Variable", repository);
	}
}
