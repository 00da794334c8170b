/*
 * Holds the text of one component. Each set first records an undo binding in the given change set,
 * then stores the text and notifies the element under "text".
 */
package icons;

/**
 * The text value of a component with a single text (e.g. the text of a panel). The setter
 * records an undo binding in the change set and notifies the component.
 */
public class TextView extends ElementHolder {
	private String text;

	public TextView(ComponentNode element) {
		super(element);
	}

	public String getText() {
		return text;
	}

	public void setText(String text, ChangeSet changeSet) {
		// The binding is constructed while the old text is still in place, because the assignment
		// comes after it.
		changeSet.add(new PanelTextBinding(this));
		this.text = text;
		// The notification fires after the assignment, so listeners that read getText see the new
		// value.
		getElement().notifyChanged("text");
	}
}
