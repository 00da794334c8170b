/*
 * Keeps a JSlider and a drawing layer's zoom in step in both directions. When the user moves the
 * slider, setZoom is called on the layer. A "zoom" property change on the layer is heard only when
 * the layer is a Component; it sets the slider value, and the syncing flag stops that change from
 * going back to setZoom.
 */
package icons;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The zoom slider of a canvas: its value is the zoom in percent. Moving it zooms the view; a
 * zoom set elsewhere moves it along.
 */
public class CanvasSlider extends JSlider {
	public static final int MIN_ZOOM = 10;
	public static final int MAX_ZOOM = 400;

	private final DrawingLayer view;
	private boolean syncing;

	public CanvasSlider(DrawingLayer view) {
		super(MIN_ZOOM, MAX_ZOOM, percent(view.getZoom()));
		this.view = view;
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!syncing) {
					zoomTo(getValue() / 100.0);
				}
			}
		});
		if (view instanceof Component) {
			((Component) view).addPropertyChangeListener("zoom", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					// Without this flag, setValue would fire stateChanged and set the zoom the
					// layer just reported back on the layer.
					syncing = true;
					try {
						setValue(percent(CanvasSlider.this.view.getZoom()));
					} finally {
						syncing = false;
					}
				}
			});
		}
	}

	private static int percent(double zoom) {
		// Rounds to whole percent and clamps to 10–400: zoom 1.234 gives 123, 0.05 gives 10, and 5
		// gives 400.
		return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, (int) Math.round(zoom * 100)));
	}

	public DrawingLayer getView() {
		return view;
	}

	/** Zooms the view to the factor the slider was moved to. */
	protected void zoomTo(double zoom) {
		view.setZoom(zoom, true);
	}

	/** The spacing of the labelled ticks, in percent. */
	public void setMajorSpacing(int spacing) {
		setMajorTickSpacing(spacing);
	}

	/** The spacing of the small ticks, in percent. */
	public void setMinorSpacing(int spacing) {
		setMinorTickSpacing(spacing);
	}
}
