/*
 * Paints and hit-tests sub-level flow info nodes as rounded rectangles that cover the whole
 * figure, with a corner radius of 8 at scale 1.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

class RoundRectRenderer extends FigurePainter {

    private static final int CORNER_RADIUS = 8;

    /**
     * One shared shape: createShape and containsPoint both reconfigure it, while fillShape and
     * drawShape ignore their shape argument and paint whatever this field holds at that moment.
     */
    private final RoundRectangle2D rect = new RoundRectangle2D.Float();

    final SubLevelFlowInfoNode owner;

    RoundRectRenderer(final SubLevelFlowInfoNode owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void fillShape(final Object shape, final Graphics2D g2d,
            final Figure view) {
        g2d.fill(this.rect);
    }

    @Override
    protected void drawShape(final Object shape, final Graphics2D g2d,
            final Figure view) {
        g2d.draw(this.rect);
    }

    @Override
    protected boolean containsPoint(final double x, final double y,
            final Figure view, final boolean border) {
        return ((Shape) this.roundRectShape(view,
                view.getScale())).contains(x, y);
    }

    @Override
    protected Object createShape(final Figure view) {
        return this.roundRectShape(view, 1d);
    }

    private Object roundRectShape(final Figure view, final double scale) {
        // Only the corner radius is scaled, not the width and height; at scale 2 the radius
        // becomes 16.
        double cornerRadius = CORNER_RADIUS * scale;
        this.rect.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                cornerRadius, cornerRadius);
        return this.rect;
    }
}
