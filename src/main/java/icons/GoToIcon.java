/*
 * Paints an arrow icon 3 pixels lower than requested and keeps a reference to the editor that
 * created it.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;

class GoToIcon extends ArrowIcon {
final LinkEditor owner;

GoToIcon(LinkEditor owner) {
   super();
   this.owner = owner;
}

@Override public void paintIcon(Component c, Graphics g, int x, int y) {
   int deflt = 3;
   super.paintIcon(c, g, x, y + deflt);
}

}
