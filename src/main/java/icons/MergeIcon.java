/*
 * Paints the merge symbol in the 16-unit design space. A straight trunk runs down the left and a
 * curved branch from the upper right joins it. A downward arrowhead sits at the trunk's foot.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.*;

/**
 * Resizable merge icon: two branches joining into one line with an arrow. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class MergeIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		g2.setColor(new Color(0x2F6DB5));
		g2.setStroke(new BasicStroke(1.6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.draw(new Line2D.Double(3, 2, 3, 14));
		Path2D.Double branch = new Path2D.Double();
		branch.moveTo(12, 2);
		// The control points (12, 7) and (3, 7) make the curve leave x 12 and reach x 3 heading
		// straight down, so the branch meets the trunk smoothly at y 10.
		branch.curveTo(12, 7, 3, 7, 3, 10);
		g2.draw(branch);
		Path2D.Double head = new Path2D.Double();
		head.moveTo(1, 12);
		head.lineTo(3, 14.5);
		head.lineTo(5, 12);
		g2.draw(head);
	}
}
