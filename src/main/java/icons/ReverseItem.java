package icons;

/**
 * One element offered for instant reverse to a diagram (see InstantReversePanel): a model
 * element picked by the user, directly or as shown on a picked diagram.
 */
public class ReverseItem {
	private final DiagramElement element;

	public ReverseItem(DiagramElement element) {
		this.element = element;
	}

	public DiagramElement getElement() {
		return element;
	}

	public String toString() {
		String name = element.getName();
		return (name == null || name.length() == 0 ? element.getModelType() : name) + " (" + element.getModelType() + ")";
	}
}
