/*
 * Holds one text of a component node.
 */
package icons;

/**
 * A text setting of a component (such as a caption or a placeholder text). The setter records
 * an undo binding in the change set and notifies the component.
 */
public class StringSetting extends ElementHolder {
	private String text;

	public StringSetting(ComponentNode element) {
		super(element);
	}

	public String getText() {
		return text;
	}

	public void applyText(String text, ChangeSet changeSet) {
		// The undo entry is created before the text is overwritten, while the old text is still in
		// place; the node is notified last, with the key text.
		changeSet.add(new UndoStringSettings(this));
		this.text = text;
		getElement().notifyChanged("text");
	}
}
