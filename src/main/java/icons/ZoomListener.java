/*
 * Keeps revision marks scaled with their diagram view's zoom.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ZoomListener implements PropertyChangeListener {
	
	final DiagramCompare owner;
	
	private MarkShape[] marks ;
	
	public ZoomListener(DiagramCompare owner, MarkShape[] marks){
		this.owner = owner;
		this.marks = marks;
	}

	public void propertyChange(PropertyChangeEvent event) {
		if ("zoom".equals(event.getPropertyName())) {
			Object value = event.getNewValue();
			// Only Float zoom values are applied: a new value of 2.0f sets every mark to scale
			// 2.0, and any other type is ignored.
			if (value instanceof Float) {
				double scale = ((Float) value).doubleValue();
				MarkShape[] shapes = this.marks;
				for (MarkShape mark : shapes) {
					mark.setScale(scale);
				}
			}
		}
	}
}
