/*
 * Reuses AddConditionIcon's table drawing and highlights the band from y 9.5 to 12.5, which is the
 * table's bottom row.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Resizable icon of "Add Action": the decision table glyph with its lower (action) rows
 * highlighted, and a green plus.
 */
public class AddActionIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		AddConditionIcon.paintTable(g2, new Rectangle2D.Double(1.5, 9.5, 12, 3));
	}
}
