/*
 * An append-only list of change records that keeps insertion order and allows duplicates. add and
 * addRecord do the same thing, and getRecords returns a new array on each call.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The differences found when comparing with a base, in the order found.
 */
public class ChangeList {
	private final List records = new ArrayList();

	public void add(ChangeRecord record) {
		records.add(record);
	}

	public void addRecord(ChangeRecord record) {
		add(record);
	}

	public ChangeRecord[] getRecords() {
		return (ChangeRecord[]) records.toArray(new ChangeRecord[records.size()]);
	}

	public int size() {
		return records.size();
	}
}
