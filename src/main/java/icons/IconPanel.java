package icons;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Component that paints a single icon.
 */
class IconPanel
    extends JComponent
{
    /**
     * The icon size.
     */
    public static final int ICON_SIZE = 48;

    private Icon icon;

    /**
     * Set the icon.
     * 
     * @param icon the icon.
     */
    public void setIcon(Icon icon)
    {
        // A non-null icon is stored wrapped in a PaddedIcon, so this identity check never matches
        // a non-null argument and each call wraps it again. This method does not repaint; callers
        // must.
        if (icon != this.icon)
        {
            if (icon != null)
            {
                icon = new PaddedIcon(icon, 12, 0);
            }
            this.icon = icon;
        }
    }

    /**
     * Construct the panel.
     */
    public IconPanel()
    {
        setPreferredSize(new Dimension(ICON_SIZE, ICON_SIZE));
    }

    protected void paintComponent(Graphics g)
    {
        if (icon != null)
        {
            icon.paintIcon(this, g, 0, 0);
        }
    }
}
