/*
 * Shared base for the grid toolbar icons, with one sheet drawing helper for subclasses.
 */
package app;

import java.awt.Graphics2D;

import icons.DesignSpaceIcon;

/**
 * Base of the resizable icons of a grid view's toolbar: drawn in a 16 by 16 unit design space,
 * scaled uniformly to the icon size.
 */
abstract class GridToolIcon extends DesignSpaceIcon {

	/** The green spreadsheet the Excel icons draw, with grid lines. */
	protected static void paintSheet(Graphics2D g) {
		// The sheet fills units 1 to 12 across and 1 to 14 down; lines at y 5 and 9 and at x 6
		// split it into three rows of two cells.
		g.setColor(new java.awt.Color(0xE8F5E9));
		g.fillRect(1, 1, 11, 13);
		g.setColor(new java.awt.Color(0x2E7D32));
		g.drawRect(1, 1, 11, 13);
		g.drawLine(1, 5, 12, 5);
		g.drawLine(1, 9, 12, 9);
		g.drawLine(6, 1, 6, 14);
	}
}
