/*
 * Wraps a resizable icon so that it paints at 30% opacity on Java2D graphics, while size queries
 * and resizing pass straight through to the wrapped icon.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Icon that renders at 30% of normal opacity.
 */
class FadedIcon implements ResizableIcon
{
  private final ResizableIcon icon;

	/**
	 * Creates a new {@code FadedIcon}.
	 *
	 * @param icon original icon
	 */
  public FadedIcon( ResizableIcon icon) {
    super();
    this.icon = icon;
  }

  public void paintIcon( Component component, Graphics graphics, int x, int y) {
    if ( graphics instanceof Graphics2D) {
      Graphics2D g2 = (Graphics2D) graphics;
      // The caller's composite is saved so the finally block can restore it even if painting
      // throws; without that, everything painted later on this graphics would stay faded.
      Composite composite = g2.getComposite();
      try {
        g2.setComposite( AlphaComposite.SrcOver.derive( 0.3f));
        icon.paintIcon( component, g2, x, y);
      } 
      finally {
        g2.setComposite( composite);
      }
    }
    else {
      // Plain Graphics has no composite, so here the icon paints at full opacity.
      icon.paintIcon( component, graphics, x, y);
    }
  }

  public int getIconWidth() {
    return icon.getIconWidth();
  }

  public int getIconHeight() {
    return icon.getIconHeight();
  }

  public void setDimension( Dimension newDimension) {
    icon.setDimension( newDimension);
  }
}
