/*
 * Stores an entry's text and an optional owning term name; a null term name marks the entry as a
 * term itself, and getTermName, isAlternative and toString all branch on that.
 */
package icons;

/**
 * A glossary entry as the glossary lists it for text editors: a term's name, or one of its
 * aliases or other forms together with the name of the term it belongs to.
 */
public class TermEntry {
	private final String name;
	private final String termName;

	/**
	 * @param name the text of the entry
	 * @param termName the term an alias or other form belongs to; null for a term itself
	 */
	public TermEntry(String name, String termName) {
		this.name = name;
		this.termName = termName;
	}

	public String getName() {
		return name;
	}

	/** The term this entry names; for a term itself its own name. */
	public String getTermName() {
		return termName != null ? termName : name;
	}

	/** True for an alias or other form of a term. */
	public boolean isAlternative() {
		return termName != null;
	}

	@Override
	public String toString() {
		// For example, alias "PO" of "Purchase Order" shows as "PO (Purchase Order)", while a term
		// shows its name alone.
		return termName == null ? name : name + " (" + termName + ")";
	}
}
