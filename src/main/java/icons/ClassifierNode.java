/*
 * Keeps two ordered lists of association connections, one for each end, with no null or duplicate
 * entries. The getters return iterators over snapshots, so the lists may change while a caller
 * walks them.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class-like figure of a class diagram that association lines connect to: it keeps the
 * association connections that start at it and those that end at it.
 */
public class ClassifierNode extends ClassFigure {

	/**
	 * Keeps insertion order; the contains check makes each add linear in the size of the list.
	 */
	private final List<AssociationConnection> associationsFrom = new ArrayList<AssociationConnection>();
	private final List<AssociationConnection> associationsTo = new ArrayList<AssociationConnection>();

	public ClassifierNode() {
	}

	public ClassifierNode(String shapeType) {
		super(shapeType);
	}

	/** Records an association connection starting at this figure. */
	public void addAssociationFrom(AssociationConnection connection) {
		if (connection != null && !associationsFrom.contains(connection)) {
			associationsFrom.add(connection);
		}
	}

	/** Records an association connection ending at this figure. */
	public void addAssociationTo(AssociationConnection connection) {
		if (connection != null && !associationsTo.contains(connection)) {
			associationsTo.add(connection);
		}
	}

	/** Forgets the connection at either end. */
	public void removeAssociation(AssociationConnection connection) {
		// Removes the connection from whichever list holds it; a connection in neither list is
		// ignored.
		associationsFrom.remove(connection);
		associationsTo.remove(connection);
	}

	/** The association connections starting at this figure (a copy, so the caller may connect while iterating). */
	public Iterator getAssociationsFrom() {
		return new ArrayList<AssociationConnection>(associationsFrom).iterator();
	}

	/** The association connections ending at this figure. */
	public Iterator getAssociationsTo() {
		// Also a snapshot, like getAssociationsFrom, so it is safe to change the lists while
		// iterating.
		return new ArrayList<AssociationConnection>(associationsTo).iterator();
	}
}
