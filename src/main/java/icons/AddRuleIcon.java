/*
 * Resizable icon painted by handing AddConditionIcon.paintTable the rectangle at x 5.5, y 2.5, 4
 * wide and 10 high.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Resizable icon of "Add Rule": the decision table glyph with its middle (rule) column
 * highlighted, and a green plus.
 */
public class AddRuleIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		AddConditionIcon.paintTable(g2, new Rectangle2D.Double(5.5, 2.5, 4, 10));
	}
}
