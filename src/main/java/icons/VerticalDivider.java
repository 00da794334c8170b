/*
 * Draws the divider for vertically laid out shapes by swapping axes. The length runs along the
 * height and the offset along the width.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;

class VerticalDivider implements Divider {
	
	final GeneralizationSetRenderer renderer;
	
	VerticalDivider(GeneralizationSetRenderer renderer) {
		this.renderer = renderer;
	}

	public void drawDivider(Graphics2D g2d, int lineX, int lineY, int lineWidth, int lineHeight) {
		// Each point's x and y are swapped, so the renderer's call with (0, ps, height, ps) draws
		// from (ps, 0) to (ps, height).
		g2d.drawLine(lineY, lineX, lineHeight, lineWidth);
	}

	public int getPerpendicularSize(Component nodeView) {
		return nodeView.getWidth();
	}

	public int getParallelSize(Component nodeView) {
		return nodeView.getHeight();
	}
}
