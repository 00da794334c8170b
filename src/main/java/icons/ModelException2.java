/*
 * Unchecked exception that carries the ModelElement2 it concerns, readable through getModel. The
 * four constructors mirror RuntimeException's, and each one stores the element without checking it
 * for null.
 */
package icons;

public class ModelException2 extends RuntimeException {

	private final ModelElement2 model;

	public ModelException2(ModelElement2 model) {
		this.model = model;
	}

	public ModelException2(ModelElement2 model, String message, Throwable cause) {
		super(message, cause);
		this.model = model;
	}

	public ModelException2(ModelElement2 model, String message) {
		super(message);
		this.model = model;
	}

	public ModelException2(ModelElement2 model, Throwable cause) {
		super(cause);
		this.model = model;
	}

	public ModelElement2 getModel() {
		return model;
	}

}
