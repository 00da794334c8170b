/*
 * Abstracts a line drawn along a shape and offset across it, so one drawing routine serves both
 * orientations.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;

interface Divider {
	int getParallelSize(Component nodeView);
	
	int getPerpendicularSize(Component nodeView);
	
	void drawDivider(Graphics2D g2d, int lineX, int lineY, int lineWidth, int lineHeight);
	
}
