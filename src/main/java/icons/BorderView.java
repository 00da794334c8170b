/*
 * Holds the title text and border style index of a component with a titled border. Each setter
 * registers a binding with the change set and then notifies the element under the name of the
 * changed value.
 */
package icons;

/**
 * The values of a component with a titled border: the title text and the index of its border style.
 * Each setter records an undo binding in the change set and notifies the component.
 */
public class BorderView extends ElementHolder {
	private String text;
	private int index;

	public BorderView(ComponentNode element) {
		super(element);
	}

	public String getText() {
		return text;
	}

	/**
	 * The binding is made before the field changes, so it is built while the old text is still in
	 * place.
	 */
	public void setText(String text, ChangeSet changeSet) {
		changeSet.add(new BorderTextBinding(this));
		this.text = text;
		getElement().notifyChanged("text");
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index, ChangeSet changeSet) {
		changeSet.add(new BorderIndexBinding(this));
		this.index = index;
		getElement().notifyChanged("index");
	}
}
