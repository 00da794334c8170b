/*
 * Holds a service handle that is fixed at construction; subclasses read it through getHandle and
 * cannot replace it.
 */
package icons;

/**
 * A binding of a transaction to the service handle it runs against.
 */
public abstract class AbstractTransactionBinding {
	private final ServiceHandle handle;

	protected AbstractTransactionBinding(ServiceHandle handle) {
		this.handle = handle;
	}

	/** The handle the transaction runs against. */
	public ServiceHandle getHandle() {
		return handle;
	}
}
