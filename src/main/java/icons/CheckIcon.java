/*
 * Paints a 12 by 12 check box as a filled, outlined rounded square and, when the button's model is
 * selected, draws the tick with single-row drawLine calls relative to x and y. The component
 * passed to paintIcon must be an AbstractButton and the Graphics a Graphics2D, or the casts throw.
 * Moving or resizing the tick means changing those offsets, which assume the 12-pixel size.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

class CheckIcon implements Icon {
  final CheckBoxMenuItemUi ui;

  CheckIcon(CheckBoxMenuItemUi ui) {
    this.ui = ui;
  }

  public void paintIcon(Component component, Graphics g, int x, int y) {
    ButtonModel model = ((AbstractButton)component).getModel();
    boolean selected = model.isSelected();
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.WHITE);
    g.fillRoundRect(x, y, this.getIconWidth(), this.getIconHeight(), 4, 4);
    g.setColor(Color.GRAY);
    g.drawRoundRect(x, y, this.getIconWidth(), this.getIconHeight(), 4, 4);
    if(selected) {
      g.setColor(Color.BLACK);
      g.drawLine(x + 9, y + 3, x + 9, y + 3);
      g.drawLine(x + 8, y + 4, x + 9, y + 4);
      g.drawLine(x + 7, y + 5, x + 9, y + 5);
      g.drawLine(x + 6, y + 6, x + 8, y + 6);
      g.drawLine(x + 3, y + 7, x + 7, y + 7);
      g.drawLine(x + 4, y + 8, x + 6, y + 8);
      g.drawLine(x + 5, y + 9, x + 5, y + 9);
      g.drawLine(x + 3, y + 5, x + 3, y + 5);
      g.drawLine(x + 3, y + 6, x + 4, y + 6);
    }

  }

  public int getIconWidth() {
    return 12;
  }

  public int getIconHeight() {
    return 12;
  }
}
