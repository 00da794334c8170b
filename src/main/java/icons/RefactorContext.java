/*
 * Holds the shared state of one refactoring run between its steps: the selection, the verify
 * items, the cleanup items keyed by subject, and one log, result and checker that every
 * RefactorTask reaches through it. Selection and cleanup lookup compare by identity, not equals.
 * The list getters return array copies made under the object's lock, so callers iterate a snapshot
 * while other threads keep adding.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One refactoring that moves diagrams, views and model elements from a source project (such as a
 * referenced project) to the destination project: what the user selected, the items to verify and
 * to clean up afterwards, the sub elements to delete at the end, and the log, results and checker
 * the steps share.
 */
public class RefactorContext {

	/** Sub elements (model elements) that the cleanup deletes at its end. */
	public final ArrayList subElements = new ArrayList();

	private final Project source;
	private final Project destination;
	private final Set<Object> selected = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
	private final List<VerifyItem> items = new ArrayList<VerifyItem>();
	private final Map<Object, CleanupItem> cleanupItems = new IdentityHashMap<Object, CleanupItem>();
	private final List<CleanupItem> cleanupOrder = new ArrayList<CleanupItem>();
	private final RefactorLog log = new RefactorLog();
	private final RefactorResult result = new RefactorResult();
	/**
	 * Field initializers run before the constructor body, so the checker receives this context
	 * while source and destination are still null; it must not read them while it is being built.
	 */
	private final RefactorChecker checker = new RefactorChecker(this);

	public RefactorContext(Project source, Project destination) {
		this.source = source;
		this.destination = destination;
	}

	public Project getSource() {
		return source;
	}

	public Project getDestination() {
		return destination;
	}

	/** Marks the diagram, view or model element as chosen by the user. */
	public synchronized void select(Object item) {
		if (item != null) {
			selected.add(item);
		}
	}

	public synchronized boolean isSelected(Object item) {
		return item != null && selected.contains(item);
	}

	public synchronized void addItem(VerifyItem item) {
		items.add(item);
	}

	public synchronized VerifyItem[] getItems() {
		return items.toArray(new VerifyItem[items.size()]);
	}

	/** Adds the item; a later item for the same subject takes the place of the earlier one. */
	public synchronized void addCleanupItem(CleanupItem item) {
		// The map keeps one item per subject, compared by identity, while the list keeps the order
		// of first arrival; replacing in place keeps that order, e.g. adding A for x, B for y,
		// then A2 for x gives the order A2, B.
		CleanupItem old = cleanupItems.put(item.getSubject(), item);
		if (old != null) {
			cleanupOrder.set(cleanupOrder.indexOf(old), item);
		} else {
			cleanupOrder.add(item);
		}
	}

	public synchronized CleanupItem[] getCleanupItems() {
		return cleanupOrder.toArray(new CleanupItem[cleanupOrder.size()]);
	}

	/** The cleanup item of the diagram, view or element, or null. */
	public synchronized CleanupItem find(Object subject) {
		return cleanupItems.get(subject);
	}

	public RefactorLog getLog() {
		return log;
	}

	public RefactorResult getResult() {
		return result;
	}

	public RefactorChecker getChecker() {
		return checker;
	}
}
