/*
 * A check box that, while it has focus, fills its inside with the look and feel's text field
 * selection background before the normal painting.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JCheckBox;
import javax.swing.UIManager;

@SuppressWarnings("serial")
class FocusCheckBox extends JCheckBox
{
    /**
     * Paints the text-field selection colour behind the box while it has focus.
     * */
    @Override
	protected void paintComponent(Graphics g)
    {
        if (this.hasFocus())
        {
        	// Restoring the colour in finally keeps the fill colour from leaking into super's
        	// painting.
        	Color saved = g.getColor();
        	try
        	{
        		g.setColor(UIManager.getColor("TextField.selectionBackground"));
				// Inset one pixel on each side, so the fill stays inside the box's edge.
				g.fillRect(1, 1, this.getWidth() -2, this.getHeight() -2);
			}
        	finally
        	{
				g.setColor(saved);
			}
        }

        super.paintComponent(g);
    }

}
