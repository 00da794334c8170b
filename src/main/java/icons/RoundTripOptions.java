/*
 * Holds options as a Properties table with one saved copy. save snapshots the entries, load
 * replaces the entries with that snapshot and keeps it, and reset drops it. All three lock this
 * object, which is the lock the inherited table methods use.
 */
package icons;

import java.util.Properties;

/**
 * The round-trip options of the open model (name to value). When a model is loaded they are saved
 * aside; when it closes the saved values are loaded back, so changes made while it was open end
 * with it, unless the model was saved, which resets (drops) the values saved aside.
 */
class RoundTripOptions extends Properties {
	private Properties saved;

	/** Keeps a copy of the current options. */
	synchronized void save() {
		saved = new Properties();
		saved.putAll(this);
	}

	/** Puts back the copy kept by save, if there is one. */
	synchronized void load() {
		// Without an earlier save, or after reset, the current options are left untouched.
		if (saved != null) {
			clear();
			putAll(saved);
		}
	}

	/** Drops the copy kept by save, so the current options stay. */
	synchronized void reset() {
		saved = null;
	}
}
