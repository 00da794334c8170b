/*
 * Wraps a component node and forwards command submission to it; the node must be set before
 * submitCommand runs.
 */
package icons;

public class ElementHolder {

	private ComponentNode element;
	
	public ElementHolder(ComponentNode element) {
		setElement(element);
	}

	public void setElement(ComponentNode element) {
		this.element = element;
	}

	public ComponentNode getElement() {
		return element;
	}

	protected void submitCommand(ChangeSet changeSet) {
		getElement().submitCommand(changeSet);
	}
}
