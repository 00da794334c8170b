/*
 * Keeps the invalid flag in memory under the instance lock and derives the signed-in state from
 * SubscriptionSession on every call. The time of the last notice is stored in the application
 * settings as a millisecond string, so isNoticeDue and noticeShown work as a pair over that one
 * setting.
 */
package icons;

/**
 * What is known about the subscription between checks: whether an account is signed in, whether
 * the server last found the subscription invalid (the state is then dirty until the next check
 * succeeds), and when the user was last told that it ends soon (at most one notice a day, and
 * none while the application is locked).
 */
public class SubscriptionState {

	private static final SubscriptionState INSTANCE = new SubscriptionState();

	private static final String LAST_NOTICE_KEY = "subscription.lastNotice";

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long NOTICE_INTERVAL = 24L * 60 * 60 * 1000;

	private boolean dirty;

	public static SubscriptionState getInstance() {
		return INSTANCE;
	}

	/** Whether a subscription account is signed in. */
	public boolean hasSubscription() {
		// Reads the session at call time, with no cached value.
		return SubscriptionSession.getInstance().getId() != null;
	}

	/** Marks (or clears) that the server found the subscription invalid. */
	public synchronized void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public synchronized boolean isSubscriptionInvalid() {
		return dirty;
	}

	/** Whether the application is locked, when no notice is shown. */
	public boolean isLocked() {
		return AppContext.getInstance().isMode(AppContext.LOCKED);
	}

	/** Whether a day has passed since the last notice. */
	public boolean isNoticeDue() {
		String last = AppContext2.getInstance().getApplicationSettings().getValue(LAST_NOTICE_KEY);
		// A missing or unparsable setting counts as time 0, so the notice is due at once.
		long time = 0L;
		try {
			time = last == null ? 0L : Long.parseLong(last);
		}
		catch (NumberFormatException e) {
			time = 0L;
		}
		// Uses the same LicenseClock that noticeShown stores. Example: stored 1,000 and now
		// 86,401,000 gives exactly 86,400,000, which is due because the test is >=. A stored time
		// later than now gives a negative difference and no notice.
		return LicenseClock.currentTime() - time >= NOTICE_INTERVAL;
	}

	/** Records that a notice was shown now. */
	public void noticeShown() {
		AppContext2.getInstance().getApplicationSettings().setValue(LAST_NOTICE_KEY, String.valueOf(LicenseClock.currentTime()));
	}
}
