/*
 * Carries nothing beyond its source; listeners learn what happened from which method receives it.
 */
package icons;

import java.util.EventObject;

/**
 * Event about a change of a diagram's model or view (figures added, zoom, copy, paste...); its
 * source is the canvas or model where the change happened.
 */
public class ModelChangeEvent extends EventObject {

	public ModelChangeEvent(Object source) {
		super(source);
	}
}
