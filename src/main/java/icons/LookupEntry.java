/*
 * Holds one editable lookup row: the owning field, a name that can be edited before any element
 * exists, the element once it is linked, and a flag that hides the row without losing it.
 */
package icons;

/**
 * A row of the lookup configuration: the name of a lookup value (a schema, a tablespace...) and
 * its element once it has one. A row is only marked deleted; the dialog removes the element when
 * it saves.
 */
public class LookupEntry {

	final LookupField owner;

	private String name;

	private ModelElement2 element;

	private boolean deleted;

	/** A new row, not yet backed by an element. */
	public LookupEntry(LookupField owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	/** A row for an existing lookup element, named after it. */
	public LookupEntry(LookupField owner, ModelElement2 element) {
		this(owner, element.getName());
		this.element = element;
	}

	public String getName() {
		// A null name reads as an empty string, so the table's Name cells never show null.
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public void setElement(ModelElement2 element) {
		this.element = element;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}
