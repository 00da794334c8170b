/*
 * Draws a page icon in the 16 by 16 design space that DesignSpaceIcon has already scaled, centred
 * and given a one unit stroke. The page is a white five-point outline whose top-right corner is
 * cut diagonally. An L-shaped fold joins the two ends of that cut. Four grey text lines follow,
 * and the last one is shorter.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/**
 * Resizable "description" icon of the status bar: a page with a folded corner and four text
 * lines, drawn in a 16 by 16 unit design space and scaled uniformly to the icon size.
 */
public class DescriptionIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		Path2D.Double page = new Path2D.Double();
		page.moveTo(3, 1.5);
		page.lineTo(10, 1.5);
		page.lineTo(13, 4.5);
		page.lineTo(13, 14.5);
		page.lineTo(3, 14.5);
		page.closePath();
		g2.setColor(Color.WHITE);
		g2.fill(page);
		g2.setStroke(new BasicStroke(1f));
		g2.setColor(new Color(0x5A7BA8));
		g2.draw(page);
		Path2D.Double fold = new Path2D.Double();
		fold.moveTo(10, 1.5);
		fold.lineTo(10, 4.5);
		fold.lineTo(13, 4.5);
		g2.draw(fold);
		g2.setColor(new Color(0x6B6B6B));
		for (int i = 0; i < 4; i++) {
			// The lines sit at y 6.5, 8.5, 10.5 and 12.5. The fourth line (i is 3) ends at x 8.5
			// rather than 11. At scale 1, the half-unit coordinates centre each one unit stroke on
			// a single pixel row.
			double ly = 6.5 + i * 2;
			g2.draw(new Line2D.Double(5, ly, i == 3 ? 8.5 : 11, ly));
		}
	}
}
