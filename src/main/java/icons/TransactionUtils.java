/*
 * Holds one Transaction per thread in a ThreadLocal. prepare, start and attach all overwrite the
 * calling thread's binding, with no nesting or stack, and Transaction.end calls detach at its
 * outermost end. Another thread sees null from getCurrent until it binds a transaction itself.
 */
package icons;

/**
 * Binds project store transactions to the thread that works with them, so that code running
 * inside a unit of work finds its transaction ({@link #getCurrent}). The binding ends with the
 * transaction's outermost end.
 */
public final class TransactionUtils {

	private static final ThreadLocal<Transaction> current = new ThreadLocal<Transaction>();

	private TransactionUtils() {
	}

	/** Binds the transaction to the calling thread before it begins. */
	public static void prepare(Transaction transaction) {
		current.set(transaction);
	}

	/** Binds a newly made transaction (such as one for background work) to the calling thread. */
	public static void start(Transaction transaction) {
		current.set(transaction);
	}

	/** Binds the transaction of an open workspace to the calling thread. */
	public static void attach(Transaction transaction) {
		current.set(transaction);
	}

	/** Ends the binding of the transaction, when it is the calling thread's. */
	public static void detach(Transaction transaction) {
		// The identity check leaves a newer binding in place when an older transaction ends on the
		// same thread.
		if (current.get() == transaction) {
			current.remove();
		}
	}

	/** The transaction bound to the calling thread; null when none is. */
	public static Transaction getCurrent() {
		return current.get();
	}
}
