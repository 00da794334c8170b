/*
 * Event object carrying only the changed property's name, with the figure passed as the event
 * source.
 */
package icons;

import java.util.EventObject;

/**
 * A change to what a figure shows: the property of its model element (or of the figure) that
 * changed. The source is the figure.
 */
public class FigureEvent extends EventObject {

	private final String property;

	public FigureEvent(Object figure, String property) {
		super(figure);
		this.property = property;
	}

	/** The name of the property that changed. */
	public String getProperty() {
		return property;
	}
}
