/*
 * Each setter takes the toolbar choice as a byte code, except zoom, which takes an int level.
 */
package icons;

/**
 * Told when the user picks a new flow style (font, colours, lines, fill, routing, zoom) on the
 * editor toolbar of a use case.
 */
public interface StyleChangeListener {
	void setFontSize(byte value);

	void setFontColor(byte value);

	void setLineStyle(byte value);

	void setFillStyle(byte value);

	void setRouting(byte value);

	void setZoomLevel(int level);
}
