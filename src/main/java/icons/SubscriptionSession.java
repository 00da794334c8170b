/*
 * Process-wide holder of the sign-in data and run flags, created eagerly. Every accessor is
 * synchronized on the instance, so each single read or write is atomic. Two separate reads, such
 * as getId followed by getSessionId, can still see different sessions if setSession runs between
 * them.
 */
package icons;

/**
 * The subscription account signed in for this run: the account id and the session the server
 * gave, whether the renewal was confirmed, whether the subscription renews by itself, whether the
 * next access is the first of the run, and whether the last access was checked.
 */
public class SubscriptionSession {

	private static final SubscriptionSession INSTANCE = new SubscriptionSession();

	/**
	 * Null until setSession is called; SubscriptionState.hasSubscription treats any non-null id as
	 * signed in.
	 */
	private String id;

	private String sessionId;

	private boolean renewalConfirmed;

	private boolean autoRecurring;

	/**
	 * True on creation, while every other field starts false or null. Only setStartPending changes
	 * it.
	 */
	private boolean startPending = true;

	private boolean accessChecked;

	public static SubscriptionSession getInstance() {
		return INSTANCE;
	}

	/** The account signed in and its session; null, null signs out. */
	public synchronized void setSession(String id, String sessionId) {
		// Both values are written under one lock, so no synchronized reader sees a new id paired
		// with the old session.
		this.id = id;
		this.sessionId = sessionId;
	}

	/** The account id; null while no account is signed in. */
	public synchronized String getId() {
		return id;
	}

	public synchronized String getSessionId() {
		return sessionId;
	}

	public synchronized boolean isRenewalConfirmed() {
		return renewalConfirmed;
	}

	public synchronized void setRenewalConfirmed(boolean renewalConfirmed) {
		this.renewalConfirmed = renewalConfirmed;
	}

	public synchronized boolean isAutoRecurring() {
		return autoRecurring;
	}

	public synchronized void setAutoRecurring(boolean autoRecurring) {
		this.autoRecurring = autoRecurring;
	}

	/** Whether the next access is the first of the run (the server is told it starts). */
	public synchronized boolean isStartPending() {
		return startPending;
	}

	public synchronized void setStartPending(boolean startPending) {
		this.startPending = startPending;
	}

	public synchronized boolean isAccessChecked() {
		return accessChecked;
	}

	public synchronized void setAccessChecked(boolean accessChecked) {
		this.accessChecked = accessChecked;
	}
}
