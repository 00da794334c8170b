/*
 * Carries the changed element as the event source, which getElement casts back, and the canvas
 * alongside it. The canvas field is transient, so it is not serialized with the event.
 */
package icons;

import java.util.EventObject;

/** Posted when an extend link lost its extension point because its condition no longer applies. */
public class ConditionChangeEvent extends EventObject {

	private final transient Canvas canvas;

	/** @param element the element whose extend link was changed */
	public ConditionChangeEvent(ModelElement2 element, Canvas canvas) {
		super(element);
		this.canvas = canvas;
	}

	public ModelElement2 getElement() {
		return (ModelElement2) getSource();
	}

	public Canvas getCanvas() {
		return canvas;
	}
}
