/*
 * Keeps an ordered list of distinct diagrams of one type, with a flag telling whether the list
 * changed since a caller last marked it current. add and remove clear the flag only when they
 * really change the list. All iterator methods hand out a read-only iterator over a copy, so the
 * list may change while a caller iterates.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The diagrams of one diagram type in a project, in the order they were added.
 */
public class DiagramInfo implements Iterable<DiagramElement3> {
	private final String type;
	private final List<DiagramElement3> diagrams = new ArrayList<DiagramElement3>();
	/**
	 * Starts true: a new, empty list counts as current.
	 */
	private boolean upToDate = true;

	public DiagramInfo(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/** Adds a diagram of this type; false if it is there already or of another type. */
	public boolean add(DiagramElement3 diagram) {
		// A null type accepts diagrams of every type; otherwise getDiagramType must equal it.
		if (diagram == null || diagrams.contains(diagram)
				|| (type != null && !type.equals(diagram.getDiagramType()))) {
			return false;
		}
		diagrams.add(diagram);
		upToDate = false;
		return true;
	}

	public boolean remove(DiagramElement3 diagram) {
		// Removing a diagram that isn't there leaves the flag as it was.
		boolean removed = diagrams.remove(diagram);
		if (removed) {
			upToDate = false;
		}
		return removed;
	}

	public boolean contains(DiagramElement3 diagram) {
		return diagrams.contains(diagram);
	}

	public int getCount() {
		return diagrams.size();
	}

	/** Same as {@link #getCount()}. */
	public int getElementCount() {
		return getCount();
	}

	public boolean isEmpty() {
		return diagrams.isEmpty();
	}

	public Iterator<DiagramElement3> iterator() {
		// Iterates a copy, so later add or remove calls don't affect it; the unmodifiable wrapper
		// makes the iterator's remove throw.
		return Collections.unmodifiableList(new ArrayList<DiagramElement3>(diagrams)).iterator();
	}

	/** Same as {@link #iterator()}. */
	public Iterator<DiagramElement3> diagrams() {
		return iterator();
	}

	/** Same as {@link #iterator()}. */
	public Iterator<DiagramElement3> elements() {
		return iterator();
	}

	/** Same as {@link #iterator()}. */
	public Iterator<DiagramElement3> elementIterator() {
		return iterator();
	}

	/** Same as {@link #iterator()}. */
	public Iterator<DiagramElement3> getDiagrams() {
		return iterator();
	}

	public DiagramElement3[] getDiagramArray() {
		return diagrams.toArray(new DiagramElement3[diagrams.size()]);
	}

	/** False after diagrams were added or removed, until {@link #markUpToDate()}. */
	public boolean isUpToDate() {
		return upToDate;
	}

	public void markUpToDate() {
		upToDate = true;
	}

	public String toString() {
		// For example "Class (3)"; a null type prints as "null (0)".
		return type + " (" + diagrams.size() + ")";
	}
}
