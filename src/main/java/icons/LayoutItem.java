/*
 * Contract for one piece of a vertically stacked panel: whether it is empty, the gap above it, its
 * height and how it paints.
 */
package icons;

import java.awt.Graphics2D;

public interface LayoutItem {
	public boolean isEmpty();
	public int getTopSpacing();
	public double getItemHeight();
	public void paintItem(Graphics2D g, LayoutContext ctx);
}
