/*
 * Paints a square, right-pointing arrow whose size follows the label's font, with colours picked
 * on each paint from the parent panel's mode, the painted component's focus and whether this
 * instance is the button's rollover icon. Both paths compute the same seven-point polygon and wrap
 * all drawing in a GraphicsStateGuard, so stroke and colour changes are undone in finally even if
 * drawing throws. With no mode active only a red outline is drawn.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JLabel;

class ArrowIcon implements Icon
{
    /**
     * Queried on every paint, so a mode change shows up at the next repaint without rebuilding the
     * icon.
     */
    private ControlPanel    parent_;
    private JLabel            label_;
    /**
     * ControlPanel makes two instances per button; the one built with true is the rollover icon.
     */
    private boolean            rollover_;

    public ArrowIcon(ControlPanel parent, JLabel label, boolean rollover)
    {
        this.parent_ = parent;
        this.label_ = label;
        this.rollover_ = rollover;
    }

    /**
     * Each colour has a fill and a darker stroke. Blue is used only while the painted component
     * has focus; yellow is used otherwise.
     */
    private Color    yellowFill    = new Color(255, 218, 104),
    yellowStroke  = new Color(125, 82, 0),
    blueFill      = new Color(104, 218, 255),
    blueStroke    = new Color(0, 82, 125);

    public void paintIcon(Component c, Graphics g, int p, int y)
    {
        if (this.parent_.isModeActive() == false)
        {
            // no mode: red outline only
            GraphicsStateGuard saved = new GraphicsStateGuard(g);

            try
            {
                Graphics2D        g2 = (Graphics2D) g;
                int      w     = getIconWidth() - 1,
                h     = getIconHeight() - 1;

                // Forces an odd width so the half width l splits it evenly. Font size 13 gives
                // icon width 11 and w 10, which becomes 9 with h 9; font size 14 gives width 12
                // and w 11, which is kept.
                if (w % 2 == 0)
                {
                    w--;
                    h--;
                }

                // Keeps a drawable size for tiny fonts: font size 1 gives w 0, then -1 after the
                // odd step, clamped back to 1.
                w = Math.max(1, w);
                h = Math.max(1, h);

                // Widths 6 to 11 keep the Graphics' current stroke. w 15 gives the integer stroke
                // 15/6 = 2, and w 5 gives 0.5.
                if (w > 11)
                    g2.setStroke(new BasicStroke(w/6));
                else if (w < 6)
                    g2.setStroke(new BasicStroke(w/10f));

                // l is the x of the head's base, m the y of the tip, and d and u the shaft's top
                // and bottom at one and two thirds of h. For h 9 this gives l 4, m 4, d 3, u 6.
                int      l    = w/2,
                m    = h/2,
                u    = Math.round((h/3f) * 2),
                d    = Math.round((h/3f) * 1);

                // Points run shaft top-left, head base top, head top corner, tip, head bottom
                // corner, head base bottom, shaft bottom-left. At p 0, y 0, w 9, h 9 this gives xs
                // {0,4,4,9,4,4,0} and ys {3,3,0,4,9,6,6}.
                int      xs[] = new int[] {p, p + l, p + l, p + w,p + l, p + l, p},
                ys[] = new int[] {y + d, y + d, y, y + m, y + h, y + u, y + u};

                g2.setColor(Color.RED);
                g2.drawPolygon(xs, ys, xs.length);
            }
            finally
            {
                saved.restore();
            }

            return;
        }


        GraphicsStateGuard saved = new GraphicsStateGuard(g);

        try
        {
            Graphics2D        g2 = (Graphics2D) g;
            int      w     = getIconWidth() - 1,
            h     = getIconHeight() - 1;

            if (w % 2 == 0)
            {
                w--;
                h--;
            }

            w = Math.max(1, w);
            h = Math.max(1, h);

            if (w > 11)
                g2.setStroke(new BasicStroke(w/6));
            else if (w < 6)
                g2.setStroke(new BasicStroke(w/10f));

            int      l    = w/2,
            m    = h/2,
            u    = Math.round((h/3f) * 2),
            d    = Math.round((h/3f) * 1);

            int      xs[] = new int[] {p, p + l, p + l, p + w,p + l, p + l, p},
            ys[] = new int[] {y + d, y + d, y, y + m, y + h, y + u, y + u};


            // Precedence is focus first (blue fill and stroke), then rollover (yellow fill), then
            // select mode (outline only), and otherwise edit mode (yellow fill).
            if (c.hasFocus())
            {
                g2.setColor(blueFill);
                g2.fillPolygon(xs, ys, xs.length);

                g2.setColor(blueStroke);
                g2.drawPolygon(xs, ys, xs.length);
            }
            else if (this.rollover_)
            {
                // yellow
                g2.setColor(yellowFill);

                g2.fillPolygon(xs, ys, xs.length);

                g2.setColor(yellowStroke);
                g2.drawPolygon(xs, ys, xs.length);
            }
            else
            {
                // not focused, but has mode

                boolean outline = this.parent_.isModeSelect();

                if (outline)
                {
                    g2.setColor(yellowStroke);
                    g2.drawPolygon(xs, ys, xs.length);
                }
                else
                {
                    // EDIT mode

                    // not rolled over

                    // yellow
                    g2.setColor(yellowFill);

                    g2.fillPolygon(xs, ys, xs.length);


                    g2.setColor(yellowStroke);
                    g2.drawPolygon(xs, ys, xs.length);
                }

            }
        }
        finally
        {
            saved.restore();
        }


    }

    @Override
	public int getIconWidth()
    {
        // Sizes up to 10 are used as they are; above 10 the icon grows at half the rate, so font
        // size 20 gives 10 + 10/2 = 15.
        Font f = label_.getFont();
        int s = f.getSize();

        if (s > 10)
            s = 10 + (s-10)/2;

        return s;
    }

    @Override
	public int getIconHeight()
    {
        // Same as the width, so the icon is always square.
        return this.getIconWidth();
    }

}
