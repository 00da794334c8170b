/*
 * Pairs a bean element with its generation host and gets the model repository from the element.
 */
package icons;

/**
 * The entity bean whose finder methods are generated: its element ({@code owner}), the model it
 * is in and the host the generation runs in.
 */
public class FinderOwner {

	/**
	 * Package-private so that generators read the element directly.
	 */
	final ModelElement2 owner;

	private final GeneratorHost host;

	public FinderOwner(ModelElement2 owner, GeneratorHost host) {
		this.owner = owner;
		this.host = host;
	}

	/** The model repository of the bean, or null. */
	public ModelRepository getModel() {
		// Gives null rather than failing when there is no element.
		return owner == null ? null : owner.getModelRepository();
	}

	public GeneratorHost getHost() {
		return host;
	}
}
