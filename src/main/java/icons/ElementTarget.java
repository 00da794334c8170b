/*
 * Holds four look values, each changed through a setter that stores the new value and then fires a
 * property change named after it ("style", "stroke", "layer" or "connector") to the listeners
 * added here.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The look of a drawn element: its style, stroke, layer and connectors. Listeners hear each change by the name of the value.
 */
public class ElementTarget {

	/**
	 * PropertyChangeSupport sends no event when the old and new values are equal or both null, and
	 * it calls the listeners on the setter's thread before the setter returns.
	 */
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private StyleModel style;

	private StrokeModel stroke;

	private LayerModel layer;

	private ConnectorListModel connector;

	public StyleModel getStyle() {
		return style;
	}

	public void setStyle(StyleModel style) {
		StyleModel oldValue = this.style;
		// The old value is read before the store so that the event carries both values.
		this.style = style;
		listeners.firePropertyChange("style", oldValue, style);
	}

	public StrokeModel getStroke() {
		return stroke;
	}

	public void setStroke(StrokeModel stroke) {
		StrokeModel oldValue = this.stroke;
		this.stroke = stroke;
		listeners.firePropertyChange("stroke", oldValue, stroke);
	}

	public LayerModel getLayer() {
		return layer;
	}

	public void setLayer(LayerModel layer) {
		LayerModel oldValue = this.layer;
		this.layer = layer;
		listeners.firePropertyChange("layer", oldValue, layer);
	}

	public ConnectorListModel getConnector() {
		return connector;
	}

	public void setConnector(ConnectorListModel connector) {
		ConnectorListModel oldValue = this.connector;
		this.connector = connector;
		listeners.firePropertyChange("connector", oldValue, connector);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
