/*
 * Outline for accept-event nodes, rebuilt into one reused GeneralPath before each paint and each
 * hit test. A time-based figure gets an hourglass inside a centred box three fifths of the node's
 * size. Otherwise the path is a rectangle whose left side is notched inward at mid-height.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class AcceptEventShape extends NodeShape {
    static final int ARROW_WIDTH = 12;
    private GeneralPath path = new GeneralPath();
    private Dimension dimension = new Dimension();

    private void buildPath(DiagramNode fig, double scalingFactor) {
        float width = fig.getModelWidth();
        float height = fig.getModelHeight();
        this.path.reset();
        // Example: a 40x40 node gives a 24x24 box running from 8 to 32 on each axis.
        double innerWidth = (width * 3.0f) / 5.0f;
        double innerHeight = (height * 3.0f) / 5.0f;
        if (((AcceptEventFigure) fig).isTimeBased()) {
            // hourglass for time events
            double left = (width / 2.0d) - (innerWidth / 2.0d);
            double right = left + innerWidth;
            double top = (height / 2.0d) - (innerHeight / 2.0d);
            double bottom = top + innerHeight;
            double x1 = left * scalingFactor;
            double y1 = top * scalingFactor;
            double x2 = right * scalingFactor;
            double y2 = bottom * scalingFactor;
            // Top edge, diagonal to bottom-left, bottom edge and the closing diagonal back to the
            // start form the two triangles of the hourglass.
            this.path.moveTo(x1, y1);
            this.path.lineTo(x2, y1);
            this.path.lineTo(x1, y2);
            this.path.lineTo(x2, y2);
            this.path.closePath();
            return;
        }
        // The right and bottom edges sit at width-1 and height-1, and the fifth point at x=12
        // (scaled) draws the notch; for a 40x40 node at scale 1 that point is (12, 20).
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo((width - 1.0f) * scalingFactor, 0.0d);
        this.path.lineTo((width - 1.0f) * scalingFactor, (height - 1.0f) * scalingFactor);
        this.path.lineTo(0.0d, (height - 1.0f) * scalingFactor);
        this.path.lineTo(12 * scalingFactor, (height / 2.0d) * scalingFactor);
        this.path.closePath();
    }

    @Override
    protected boolean hitTest(double x, double y, DiagramNode host, boolean justTopLevel) {
        // Hit testing builds the path at the host's scale, so the test point is compared in scaled
        // coordinates.
        buildPath(host, host.getScale());
        return this.path.contains(x, y);
    }

    @Override
    protected void paintShape(Graphics2D g, DiagramNode figure) {
        buildPath(figure, 1.0d);
        if (figure.isFillEnabled()) {
            prepareFill(figure, g);
            g.fill(this.path);
            restoreFill(figure, g);
        }
        prepareStroke(figure, g);
        g.draw(this.path);
        restoreStroke(figure, g);
        // The label is painted after fill and stroke, so it is drawn over the outline.
        LabelPainter.paintLabel(figure, g, this.dimension);
    }
}
