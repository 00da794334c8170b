/*
 * Thin light-gray divider line for the detail panel.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

class DetailSpacer extends JComponent
{
    final NotificationDetailPanel panel;

    /**
     * Construct the panel spacer.
     * 
     * @param panel
     *            the panel being spaced.
     */
    DetailSpacer(NotificationDetailPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    protected void paintComponent(Graphics g)
    {
        Color c = g.getColor();
        // Fills its whole area in light gray, then restores the previous color so later painting
        // with the same Graphics is unaffected.
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(c);
    }
    
    @Override
    public Dimension getPreferredSize()
    {
        // One pixel tall, so it draws as a line; its width comes from the layout.
        return new Dimension(10, 1);
    }
}
