/*
 * Describes a view's exportable picture: its pixel size, offset and scale, and three ways to
 * produce it, either as a finished image built from export options or painted straight onto a
 * graphics, for a parent or at a given position.
 */
package icons;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A view that can be exported as a picture: its size, offset and scale, and the picture itself
 * as an image or drawn onto a graphics.
 */
public interface ImageExportable {

	int getImageWidth();

	int getImageHeight();

	int getImageOffsetX();

	int getImageOffsetY();

	float getImageScale();

	/** The picture as an image; selection asks for the selected part only where the view has one. */
	Image createImage(ExportOptions options, boolean selection);

	/** Paints the picture onto g, for the given parent component. */
	void paintImage(Graphics g, Container parent);

	/** Draws the picture onto g at x, y. */
	void drawImage(Graphics g, int x, int y, Container parent);
}
