/*
 * Holds the text view a component refers to, null until set. setTextView records a PanelRefBinding
 * in the change set before the change, then notifies the element under the key "textView".
 */
package icons;

/**
 * The text view a panel component refers to (e.g. its caption). Each change records an undo
 * binding in the change set and notifies the component.
 */
public class PanelRef extends ElementHolder {

	private TextView textView;

	public PanelRef(ComponentNode element) {
		super(element);
	}

	public TextView getTextView() {
		return textView;
	}

	public void setTextView(TextView textView, ChangeSet changeSet) {
		changeSet.add(new PanelRefBinding(this));
		this.textView = textView;
		getElement().notifyChanged("textView");
	}
}
