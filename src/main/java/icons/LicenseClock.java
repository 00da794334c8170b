/*
 * Keeps one static high-water mark, read and written only under the class lock and shared by all
 * callers.
 */
package icons;

/**
 * The clock licence dates are checked against: the system time, but never earlier than the
 * latest time it has given, so that turning the system clock back does not make an expired
 * licence or trial current again.
 */
public class LicenseClock {

	private static long latest;

	private LicenseClock() {
	}

	/** The time in milliseconds since 1970, never earlier than an earlier answer. */
	public static synchronized long currentTime() {
		// For example, a system time of 5000 after an answer of 8000 still returns 8000, while a
		// system time of 9000 returns 9000.
		latest = Math.max(latest, System.currentTimeMillis());
		return latest;
	}

	/** Forgets the latest time, so the next answer is the system time. */
	public static synchronized void reset() {
		latest = 0L;
	}
}
