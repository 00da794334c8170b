/*
 * Viewport that rules its rows like a notebook: a line under each text row, more lines at the
 * smallest row pitch down to the bottom, and a red margin line beside the checkbox column.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JViewport;
import javax.swing.text.JTextComponent;

class ItemViewport extends JViewport {
	final ItemScrollPane scrollPane;
	
	ItemViewport(ItemScrollPane scrollPane) {
		super();
		this.scrollPane = scrollPane;
	}

	protected void paintChildren(Graphics g) {
		// Paint the standard components
		super.paintChildren(g);
		
		// Paint the grid lines
        final Component[] rows = scrollPane.owner.itemPanel.getComponents();
        if (null != rows) {
	        final int w = getWidth();
	        final int h = getHeight();
	        final int top = scrollPane.owner.itemPanel.getY();
	        int bottom = top;
	        // Starts at the 38-pixel cell size; each text row can lower it to its own height plus
	        // 20.
	        int rowHeight = 38;
        	g.setColor(Color.decode("#d0d0d0"));
	        for (Component row : rows) {
	        	if (row instanceof JTextComponent) {
		        	final int rh = row.getHeight();
		        	// Row positions are relative to the item panel, so the panel's own y is added;
		        	// it is negative when the view is scrolled down.
		        	bottom = top + row.getY() + rh;
		        	g.drawLine(0, bottom, w, bottom);
		        	rowHeight = Math.min(rowHeight, rh + 20);
	        	}
	        }
	        
	        // Fill in the remainder up to the bottom
	        if (0 < rowHeight) {
	        	while (bottom + rowHeight < h) {
	        		bottom += rowHeight;
		        	g.drawLine(0, bottom, w, bottom);
	        	}
	        }
	        
	        // Draw the margin line
        	g.setColor(Color.decode("#bc0000"));
        	// x 37 is the last pixel of the 38-pixel checkbox column.
        	g.drawLine(37, 0, 37, h);
        }
	}
	
}
