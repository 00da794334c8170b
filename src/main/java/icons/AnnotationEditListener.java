/*
 * Waits for an annotation's edit-mode property to turn false, then detaches itself. It lets
 * LabelEditListener.keepOrDrop keep the note only if its text has non-blank content.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the edit of a new annotation on an overview canvas: when edit mode ends the note is
 * kept (its text written to the model and the diagram marked changed), or dropped again when it
 * was left without text. Either way the listener stops listening.
 */
public class AnnotationEditListener implements PropertyChangeListener {
	private final OverviewCanvas canvas;

	public AnnotationEditListener(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Other properties, and edit mode turning on, are ignored, so the listener stays attached
		// until editing ends.
		if (!WebAnnotationShape.EDIT_MODE_PROPERTY.equals(e.getPropertyName()) || !Boolean.FALSE.equals(e.getNewValue())) {
			return;
		}
		WebAnnotationShape annotation = (WebAnnotationShape) e.getSource();
		// Removed first so a later edit of the same note isn't handled again.
		annotation.removePropertyChangeListener(this);
		String text = annotation.getText();
		LabelEditListener.keepOrDrop(canvas, annotation, text != null && text.trim().length() > 0);
	}
}
