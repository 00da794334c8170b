/*
 * Keeps an ordered list of distinct parts and lets callers reorder them. add ignores null and
 * duplicates, and indexOf reports a part's place. Before it changes the list, moveTo adds a
 * binding for a row (SeriesTable) or column (SeriesKey) part to the change set, so the move can be
 * undone.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered parts of a data table: its rows ({@link SeriesTable}) or its columns
 * ({@link SeriesKey}). A move is recorded in the change set with the position the part had, so
 * that undo moves it back.
 */
public class DataSeries {
	private final List<Object> parts = new ArrayList<Object>();

	/** Appends the part; a part already held is not added twice. */
	public void add(Object part) {
		if (part != null && !parts.contains(part)) {
			parts.add(part);
		}
	}

	public int indexOf(Object part) {
		return parts.indexOf(part);
	}

	/**
	 * Moves the part to the index (clamped to the series). The old position is recorded in the
	 * change set first; a part not in the series, or already there, is left alone.
	 */
	public void moveTo(Object part, int index, ChangeSet changeSet) {
		int from = parts.indexOf(part);
		// The target is clamped into 0..size-1: with 3 parts, index 7 becomes 2 and -1 becomes 0.
		// With no parts, from is -1 and the method returns.
		int to = Math.max(0, Math.min(index, parts.size() - 1));
		if (from < 0 || from == to) {
			return;
		}
		// The binding is added before the list changes, while indexOf still gives the old
		// position. Parts of any other type move with no record.
		if (changeSet != null) {
			if (part instanceof SeriesTable) {
				changeSet.add(new TargetTableIndexBinding(this, (SeriesTable) part));
			} else if (part instanceof SeriesKey) {
				changeSet.add(new TargetValueIndexBinding(this, (SeriesKey) part));
			}
		}
		// Removing first and then inserting at to leaves the part exactly at index to. For
		// example, [A,B,C] with A moved to 2 gives [B,C,A].
		parts.remove(from);
		parts.add(to, part);
	}
}
