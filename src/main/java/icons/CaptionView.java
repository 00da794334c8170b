/*
 * Holds one caption text and its holder; setting the text adds a CaptionTextBinding to the given
 * change set before the new text is stored.
 */
package icons;

/**
 * One caption of a component with several captions (e.g. a line of a web label): its text and
 * the model element it is saved to. The text setter records an undo binding in the change set
 * and notifies the component.
 */
public class CaptionView {
	private final FooterView holder;
	private final ModelElement2 modelElement;
	private String text;

	public CaptionView(FooterView holder, ModelElement2 modelElement) {
		this.holder = holder;
		this.modelElement = modelElement;
	}

	public FooterView getHolder() {
		return holder;
	}

	public ModelElement2 getModelElement() {
		return modelElement;
	}

	public String getText() {
		return text;
	}

	public void setText(String text, ChangeSet changeSet) {
		changeSet.add(new CaptionTextBinding(this));
		this.text = text;
		// The holder's element is told of a "text" change only when both the holder and its
		// element exist; changeSet must not be null.
		if (holder != null && holder.getElement() != null) {
			holder.getElement().notifyChanged("text");
		}
	}
}
