/*
 * Immutable list model: its array is copied on the way in and on the way out. As a result, the
 * size never changes, and no list events are fired.
 */
package icons;

import javax.swing.AbstractListModel;

/**
 * The value of a multi-valued property cell (e.g. the primary or supporting actors of a use case,
 * or the use cases of a requirement): the owning element's id, the property's name and the
 * members, listed in order. Grids recognise such columns by this class.
 */
public class ActorEditor extends AbstractListModel {

	private final String ownerId;

	private final String propertyName;

	private final MemberEntry[] entries;

	/**
	 * @param ownerId      id of the element that holds the property, or null.
	 * @param propertyName the property's name, or null.
	 * @param entries      the members; null for none.
	 */
	public ActorEditor(String ownerId, String propertyName, MemberEntry[] entries) {
		this.ownerId = ownerId;
		this.propertyName = propertyName;
		// Null becomes an empty array, so getSize returns zero and toString returns an empty
		// string.
		this.entries = entries == null ? new MemberEntry[0] : entries.clone();
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public MemberEntry[] getEntries() {
		return entries.clone();
	}

	public int getSize() {
		return entries.length;
	}

	public Object getElementAt(int index) {
		// An index outside zero to getSize minus one throws ArrayIndexOutOfBoundsException.
		return entries[index];
	}

	/** The members' names, separated by commas, as a cell shows them. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (MemberEntry entry : entries) {
			// A separator is added only once text exists, so entries named A and B give "A, B".
			if (text.length() > 0) {
				text.append(", ");
			}
			text.append(entry.getName());
		}
		return text.toString();
	}
}
