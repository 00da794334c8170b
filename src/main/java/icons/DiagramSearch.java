/*
 * A single shared queue of change records. Producers append with update, and a consumer drains
 * everything at once with takeChanges, so each record is handed out once.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes made to documents since the search last read them: a search made after a change
 * takes them (takeChanges) and looks again.
 */
public final class DiagramSearch {

	private static final DiagramSearch INSTANCE = new DiagramSearch();

	private final List<Object[]> changes = new ArrayList<Object[]>();

	private DiagramSearch() {
	}

	public static DiagramSearch getInstance() {
		return INSTANCE;
	}

	/** Records a change (its notifier and document). */
	public synchronized void update(Object[] change) {
		changes.add(change);
	}

	/** The changes recorded since the last call, oldest first. */
	public synchronized Object[][] takeChanges() {
		// Copying and clearing under one lock means a change recorded concurrently lands either in
		// this batch or the next, not in both and not in neither.
		Object[][] taken = changes.toArray(new Object[changes.size()][]);
		changes.clear();
		return taken;
	}
}
