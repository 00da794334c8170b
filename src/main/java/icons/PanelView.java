/*
 * Holds the index a panel component shows. The undo binding is added before the field changes, and
 * the "index" notice goes out after, so a listener reading getIndex sees the new value.
 */
package icons;

/**
 * The index a panel component shows (e.g. its selected tab). Each change records an undo binding
 * in the change set and notifies the component.
 */
public class PanelView extends ElementHolder {
	private int index;

	public PanelView(ComponentNode element) {
		super(element);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index, ChangeSet changeSet) {
		changeSet.add(new PanelIndexBinding(this));
		this.index = index;
		getElement().notifyChanged("index");
	}
}
