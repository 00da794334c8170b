/*
 * Draws the divider for horizontally laid out shapes. The length runs along the width, the offset
 * along the height, and the coordinates are used as given.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;

class HorizontalDivider implements Divider {
	
	final GeneralizationSetRenderer renderer;
	
	HorizontalDivider(GeneralizationSetRenderer renderer) {
		this.renderer = renderer;
	}

	public void drawDivider(Graphics2D g2d, int lineX, int lineY, int lineWidth, int lineHeight) {
		// The last two arguments are the end point, not a size, so the line goes from (lineX,
		// lineY) to (lineWidth, lineHeight).
		g2d.drawLine(lineX, lineY, lineWidth, lineHeight);
	}

	public int getPerpendicularSize(Component nodeView) {
		return nodeView.getHeight();
	}

	public int getParallelSize(Component nodeView) {
		return nodeView.getWidth();
	}
}
