/*
 * Popup menu whose preferred width is at least 100 pixels. For example, a computed width of 80
 * becomes 100, while 140 is returned unchanged; the height is never altered.
 */
package icons;

import java.awt.Dimension;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;

final class MinWidthPopupMenu extends JCommandPopupMenu {

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        if (d.width < 100) {
           d.width = 100;
        }
       return d;
    }

}
