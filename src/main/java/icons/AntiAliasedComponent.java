/*
 * Paints its Swing content with antialiasing on, plus desktop font hints read once at
 * construction, for subclasses to inherit.
 */
package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.JComponent;

public abstract class AntiAliasedComponent extends JComponent
{
	/**
	 * Null when the toolkit property is missing or is not a Map; later desktop changes are not
	 * seen.
	 */
	private final Map desktopHints;

	public AntiAliasedComponent()
	{
	    // retrieve the desktop font rendering hints, if they exist
	    Toolkit tk = Toolkit.getDefaultToolkit();
        Object aa = tk.getDesktopProperty("awt.font.desktophints");
        if ( aa instanceof Map ) {
           desktopHints = ((Map)aa);
        } else {
           desktopHints = null;
        }
	}

	@Override
	public void paint(final Graphics g)
	{
		if (g instanceof Graphics2D) {
		   // ensure all lines/figures/etc are anti-aliased
		   final Graphics2D g2d = (Graphics2D) g.create();
		   // Painting happens on a copy so these hints never reach the caller's Graphics, and
		   // finally disposes the copy even if painting throws.
		   try {
			  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			  // apply the desktop hints if available
			  if (desktopHints != null) {
			    g2d.addRenderingHints(desktopHints);
			  }

			  super.paint(g2d);
		   } finally {
			  g2d.dispose();
		   }
		} else {
		   super.paint(g);
		}
	}
}
