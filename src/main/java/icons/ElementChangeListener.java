/*
 * Forwards property changes of a model element to its ClassifierController. A name or nickname
 * change refreshes the displayed name. A parent change moves the parent listener from the old
 * parent to the new one and then refreshes the name, because the name shown can depend on the
 * parent.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ElementChangeListener implements PropertyChangeListener {
	
	final ClassifierController element;

	ElementChangeListener(ClassifierController controller) {
		element = controller;
	}

	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getPropertyName();
		if("name".equals(propertyName) || "nickname".equals(propertyName)) {
			element.updateName();
		}
		else if("parentChanged".equals(propertyName)) {
			element.unlistenParent((ModelElement2)event.getOldValue());
			element.listenToParent((ModelElement2)event.getNewValue());
			element.updateName();
		}
	}
}
