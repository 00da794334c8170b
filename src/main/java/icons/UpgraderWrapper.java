/*
 * Immutable holder that passes one Transaction to upgraders through a getter; nothing rejects a
 * null.
 */
package icons;

/**
 * What a diagram upgrader works on: the store of the project file being upgraded.
 */
public class UpgraderWrapper {

	private final Transaction transaction;

	public UpgraderWrapper(Transaction transaction) {
		this.transaction = transaction;
	}

	public Transaction getTransaction() {
		return transaction;
	}
}
