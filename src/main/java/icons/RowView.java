/*
 * Holds the text, label and flag of one component row. Every setter takes the caller's change set,
 * so a group of edits can be undone together.
 */
package icons;

/**
 * The values of a row of a component (such as an item of a list control): its text, its label
 * and whether it is flagged. Each setter records an undo binding in the change set and notifies
 * the component.
 */
public class RowView extends ElementHolder {
	private String text;
	private String label;
	private boolean flagged;

	public RowView(ComponentNode element) {
		super(element);
	}

	public String getText() {
		return text;
	}

	public void setText(String text, ChangeSet changeSet) {
		// The binding is made before the field changes, so it is built while the old value is
		// still in place. The component is notified after the change, so listeners read the new
		// value. The other setters follow the same order.
		changeSet.add(new RowTextBinding(this));
		this.text = text;
		getElement().notifyChanged("text");
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label, ChangeSet changeSet) {
		changeSet.add(new RowLabelBinding(this));
		this.label = label;
		getElement().notifyChanged("label");
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged, ChangeSet changeSet) {
		changeSet.add(new RowFlagBinding(this));
		this.flagged = flagged;
		getElement().notifyChanged("flagged");
	}
}
