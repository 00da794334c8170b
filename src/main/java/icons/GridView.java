/*
 * Stores a grid component's text and flag. Each setter first adds an undo binding to the given
 * change set, then assigns the value, then notifies the component under the property's name.
 */
package icons;

/**
 * The values of a component drawn as a grid: its text and whether it is flagged.
 * Each setter records an undo binding in the change set and notifies the component.
 */
public class GridView extends ElementHolder {
	private String text;
	private boolean flagged;

	public GridView(ComponentNode element) {
		super(element);
	}

	public String getText() {
		return text;
	}

	public void setText(String text, ChangeSet changeSet) {
		// The binding is made before the field is assigned, while the old text is still in place.
		changeSet.add(new GridTextBinding(this));
		this.text = text;
		// The component is notified even when the text is unchanged.
		getElement().notifyChanged("text");
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged, ChangeSet changeSet) {
		// Made before the assignment, like setText, so it sees the old flag.
		changeSet.add(new GridFlagBinding(this));
		this.flagged = flagged;
		getElement().notifyChanged("flagged");
	}
}
