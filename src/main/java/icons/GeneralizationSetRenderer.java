/*
 * Paints generalization set shapes, choosing a Divider by orientation to place the line, and
 * treats the shape's whole bounding rectangle as its hit area.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

class GeneralizationSetRenderer extends DiagramShapePainter {

	final GeneralizationSetTool owner;
	
	GeneralizationSetRenderer(GeneralizationSetTool tool) {
		owner = tool;
	}

	@Override
	protected void paintShape(Graphics2D g2d, DiagramShape nodeView) {
		
		GeneralizationSetShape presentation = (GeneralizationSetShape)nodeView;
		// line style 3: dashed divider through the middle of the shape
		if(presentation.getLineStyle() == 3) {
			// The stroke is 1.5 pixels wide, with a dash pattern of 9 drawn and 6 skipped,
			// starting 10 units into the pattern.
			g2d.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 0, new float[] { 9, 6 }, 10));
			Divider div = null;
			if (presentation.isHorizontal()) {
				div = new HorizontalDivider(this);
			} else {
				div = new VerticalDivider(this);
			}
			// For example, a horizontal shape 80 wide and 20 tall gives ps = 10, so the line runs
			// from (0,10) to (80,10). A vertical shape 20 wide and 80 tall draws from (10,0) to
			// (10,80).
			int ps = div.getPerpendicularSize(nodeView) / 2;
			div.drawDivider(g2d, 0, ps, div.getParallelSize(nodeView), ps);
		}
	}

	@Override
	protected boolean hitTest(double localX, double localY, DiagramShape oval, boolean includeContents) {
		// Half-open bounds: x must lie in [0, width) and y in [0, height).
		return localX >= 0 && localX < oval.getWidth() && localY >= 0 && localY < oval.getHeight();
	}

}
