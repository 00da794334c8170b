package icons;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RevalidatingListener implements PropertyChangeListener {
	final SwitchableImageItem item;

	RevalidatingListener(SwitchableImageItem item) {
		super();
		this.item = item;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// re-validate everything above this component, because 
		// the size of the component has (probably) changed
		Container ancestor = this.item.owner.getParent();
		// Invalidates and validates every ancestor up to the root, so the new image size reaches
		// all enclosing layouts.
		while (ancestor != null) {
			ancestor.invalidate();
			ancestor.validate();
			ancestor = ancestor.getParent();
		}
	}
}
