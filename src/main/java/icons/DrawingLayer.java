/*
 * A zoomable surface: getZoom reads the current factor and setZoom sets a new one.
 */
package icons;

/**
 * A surface that draws shapes at a zoom factor (a diagram canvas is one); a zoom slider works on
 * it.
 */
public interface DrawingLayer {
	double getZoom();

	/** Sets the zoom factor; with refresh the surface is laid out and painted again. */
	void setZoom(double zoom, boolean refresh);
}
