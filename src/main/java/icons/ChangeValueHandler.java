/*
 * Wraps one change record and its change list. apply() writes the record's value into a
 * JsonObject, revert() undoes it, and describe() renders it using the overridable format().
 */
package icons;

/**
 * Applies the value of one change record (see {@link ChangeRecord}) to the saved form of a
 * diagram or element, or takes it back, and describes it. Subclasses read the value in its type.
 */
public abstract class ChangeValueHandler {
	private final ChangeRecord record;
	private final ChangeList changes;

	protected ChangeValueHandler(ChangeRecord record, ChangeList changes) {
		this.record = record;
		this.changes = changes;
	}

	public ChangeRecord getRecord() {
		return record;
	}

	/** The list of changes the record belongs to. */
	public ChangeList getChanges() {
		return changes;
	}

	/** Writes the record's new value under its key. */
	public void apply(JsonObject target) {
		target.put(record.getKey(), record.getValue(), false);
	}

	/** Writes back the previous value; a record that added the value removes it. */
	public void revert(JsonObject target) {
		// Kind 'a' marks an added value, and a missing previous value leaves nothing to restore;
		// in either case the key is removed.
		if (record.getKind() == 'a' || record.getPreviousValue() == null) {
			target.remove(record.getKey());
		} else {
			target.put(record.getKey(), record.getPreviousValue(), false);
		}
	}

	/** The value as shown to the user. */
	protected String format(Object value) {
		return value == null ? "" : value.toString();
	}

	/** "key: previous -> new" for an update, "key: new" for an addition. */
	public String describe() {
		// Only kind 'u' with a previous value gets the arrow form: key "name", previous "A" and
		// value "B" give "name: A -> B".
		if (record.getKind() == 'u' && record.getPreviousValue() != null) {
			return record.getKey() + ": " + format(record.getPreviousValue()) + " -> " + format(record.getValue());
		}
		return record.getKey() + ": " + format(record.getValue());
	}
}
