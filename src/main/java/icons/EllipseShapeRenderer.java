/*
 * Renders and hit-tests a node as a circle centred in its figure, and hands the actual drawing to
 * the owning ShapeElement. render wraps the owner's paint in the base class's outline and fill
 * setup, captures the paint and stroke that setup leaves on the graphics, and passes them on. It
 * then restores the caller's paint and stroke. containsPoint rebuilds the same centred square, so
 * hit-testing matches what is painted.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

class EllipseShapeRenderer extends CustomShapeRenderer {

    final ShapeElement owner;

    private final Ellipse2D ellipse = new Ellipse2D.Float();

    EllipseShapeRenderer(final ShapeElement owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void render(final Graphics2D graphics, final Figure figure) {
        Paint paint = graphics.getPaint();
        Stroke stroke = graphics.getStroke();
        try {
            int width = figure.getWidth();
            int height = figure.getHeight();
            // The square's side is the smaller dimension; for an 80 x 50 figure size is 50 and the
            // origin passed below is (15, 0), centring it horizontally.
            int size = width <= height ? width : height;
            boolean paintOutlinePaint = false;
            boolean setPaintFill = false;
            try {
                Paint pin = null;
                Stroke strokePaint = null;
                Paint fill = null;
                // Paint and stroke are read back only when beginOutline reports an outline, so
                // otherwise the owner receives null for both.
                paintOutlinePaint = beginOutline(figure, graphics);
                if (paintOutlinePaint) {
                    pin = graphics.getPaint();
                    strokePaint = graphics.getStroke();
                }
                setPaintFill = figure.isFilled();
                if (setPaintFill) {
                    beginFill(figure, graphics);
                    fill = graphics.getPaint();
                }
                this.owner.paintShape(
                        graphics,
                        width / 2F - size / 2F,
                        height / 2F - size / 2F,
                        size, fill, pin,
                        strokePaint instanceof BasicStroke ? (BasicStroke) strokePaint : null);
            } finally {
                // Only the begin steps that actually ran are ended, and the ends run even if
                // paintShape throws.
                if (paintOutlinePaint) {
                    endOutline(figure, graphics);
                }
                if (setPaintFill) {
                    endFill(figure, graphics);
                }
            }
        } finally {
            graphics.setPaint(paint);
            graphics.setStroke(stroke);
        }
    }

    @Override
    protected boolean containsPoint(final double x, final double y, final Figure figure,
            final boolean checkBorder) {
        int width = figure.getWidth();
        int height = figure.getHeight();
        int size = width <= height ? width : height;
        this.ellipse.setFrame( width / 2F - size / 2F, height / 2F - size / 2F, size, size);
        return this.ellipse.contains(x, y);
    }
}
