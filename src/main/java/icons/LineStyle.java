/*
 * Brush variant that paints each frame with the base class's basic painting; setting the source
 * simply defers to Brush.
 */
package icons;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class LineStyle extends Brush {
    public LineStyle(Color c, int w, int h) {
        super(c, w, h);
    }

    @Override
    public void setSource(BrushStroke s) {
        super.setSource(s);
    }

    @Override
    public void paintFrame(int xcenter, Point p, BufferedImage img) {
        paintBasic(xcenter, p, img);
    }
}
