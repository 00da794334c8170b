/*
 * Paints a solid purple bar as wide as the drop button's preferred width. ControlPanel shares one
 * instance between its icon and hint labels. The reported height follows the label's font with the
 * same half-rate growth above size 10.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;

class BarIcon implements Icon
{
    private JLabel  label_;
    private JButton     dropButton_;

    public BarIcon(JLabel label, JButton dropButton)
    {
        this.label_ = label;
        this.dropButton_ = dropButton;
    }

    public void paintIcon(Component c, Graphics g, int p, int y)
    {
        GraphicsStateGuard x = new GraphicsStateGuard(g);

        try
        {
            g.setColor(new Color(0x77, 0x60, 0xc6)); //rgb(119, 96, 198)

            // Draws from (0,0) and ignores the p and y it is given, and it spans the painted
            // component's full height rather than getIconHeight.
            g.fillRect(0, 0, this.getIconWidth(), c.getHeight());

        }
        finally
        {
            x.restore();
        }
    }

    @Override
	public int getIconWidth()
    {
        // Read at each call, so the bar's width follows any change to the drop button's icon or
        // border.
        return this.dropButton_.getPreferredSize().width;
    }

    @Override
	public int getIconHeight()
    {
        Font f = label_.getFont();
        int s = f.getSize();
        if (s > 10)
            s = 10 + (s-10)/2;

        return s;
    }

}
