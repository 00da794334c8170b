/*
 * Captures the server's transaction once, at construction. A null server leaves it null, and a
 * transaction the server takes on later is not seen here.
 */
package icons;

/**
 * The unit of work an edit in place belongs to: elements deleted while editing are deleted with
 * it as their source, and it runs in the store transaction of the model server, when there is one.
 */
public class EditTransaction {
	private final Transaction transaction;

	public EditTransaction(ModelServer server) {
		this.transaction = server == null ? null : server.getTransaction();
	}

	/** The store transaction the edit runs in, or null. */
	public Transaction getTransaction() {
		return transaction;
	}
}
