/*
 * Node spec for circular icon shapes: fixed aspect ratio, 50 x 50 by default, and rendered by an
 * EllipseShapeRenderer that calls paintShape with a centred square's origin and side length.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;

abstract class ShapeElement extends NodeSpec {

    protected ShapeElement(final String typeName) {
        super(typeName);
        setKeepAspectRatio(true);
        setResizeMode(4);
        setDefaultSize(new Dimension(50, 50));
        setRenderer(new EllipseShapeRenderer(this));
    }

    protected abstract void paintShape(Graphics2D graphics, double x, double y, double size, Paint fillPaint,
            Paint strokePaint, BasicStroke basicStroke);
}
