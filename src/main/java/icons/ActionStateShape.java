/*
 * Rounded-rectangle outline for action-state nodes, recomputed from the figure's size before each
 * paint and hit test. It uses a horizontal corner arc of 40 and a vertical arc of height minus
 * one.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

public class ActionStateShape extends NodeShape {
    RoundRectangle2D.Double roundRect = new RoundRectangle2D.Double();

    @Override
    protected void paintShape(Graphics2D g2d, DiagramNode figure) {
        Dimension size = figure.getSize(sizeBuffer);
        updateRoundRect(size);
        if (figure.isFillEnabled()) {
            prepareFill(figure, g2d);
            g2d.fill(this.roundRect);
            restoreFill(figure, g2d);
        }
        prepareStroke(figure, g2d);
        g2d.draw(this.roundRect);
        restoreStroke(figure, g2d);
    }

    @Override
    protected boolean hitTest(double x, double y, DiagramNode figure, boolean justTopLevel) {
        Dimension fs = figure.getSize();
        updateRoundRect(fs);
        // Points near the top or left edge are shifted before the 2-pixel offset below. Example:
        // x=1 becomes 5 and is tested at 3, while y=1 becomes 3 and is tested at 1.
        if (y <= 2.0d) {
            y += 2.0d;
        }
        if (x <= 2.0d) {
            x += 4.0d;
        }
        return this.roundRect.contains(x - 2.0d, y - 2.0d);
    }

    public void updateRoundRect(Dimension fs) {
        this.roundRect.setRoundRect(0.0d, 0.0d, fs.width - 1, fs.height - 1, 40.0d, fs.height - 1);
    }
}
