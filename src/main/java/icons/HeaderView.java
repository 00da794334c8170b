package icons;

/**
 * The values of a component with a header: the selected header index and whether it is flagged.
 * Each setter records an undo binding in the change set and notifies the component.
 */
public class HeaderView extends ElementHolder {
	private int index;
	private boolean flagged;

	public HeaderView(ComponentNode element) {
		super(element);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index, ChangeSet changeSet) {
		changeSet.add(new HeaderIndexBinding(this));
		this.index = index;
		getElement().notifyChanged("index");
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged, ChangeSet changeSet) {
		changeSet.add(new HeaderFlagBinding(this));
		this.flagged = flagged;
		getElement().notifyChanged("flagged");
	}
}
