/*
 * Holds a component's colour, null until first set. setColor adds a PanelColorBinding to the
 * change set before the value changes, then notifies the element under the key "color".
 */
package icons;

import java.awt.Color;

/**
 * The colour of a panel component. Each change records an undo binding in the change set and
 * notifies the component.
 */
public class PanelColorView extends ElementHolder implements ColorView {
	private Color color;

	public PanelColorView(ComponentNode element) {
		super(element);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color, ChangeSet changeSet) {
		changeSet.add(new PanelColorBinding(this));
		this.color = color;
		getElement().notifyChanged("color");
	}
}
