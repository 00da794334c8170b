/*
 * Gives a popup menu a white, opaque background, a grey one-pixel line border and 4 pixels of
 * padding above and below its items. paint fills the whole area white before the usual painting,
 * so the background shows even where the items themselves paint nothing, as TaskMenuItemUI items
 * do when not highlighted.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * Flat popup menu look of the task manager: white background with a thin grey line border.
 */
public class TaskPopupMenuUI extends BasicPopupMenuUI {
   static final Color BACKGROUND = Color.WHITE;
   static final Color BORDER = Color.decode("#C8CDD0");

   public static ComponentUI createUI(JComponent c) {
      return new TaskPopupMenuUI();
   }

   @Override
   public void installDefaults() {
      super.installDefaults();
      popupMenu.setOpaque(true);
      popupMenu.setBackground(BACKGROUND);
      // The line border sits outside the empty border, so the padding lies inside the grey line.
      popupMenu.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(BORDER), BorderFactory.createEmptyBorder(4, 0, 4, 0)));
   }

   @Override
   public void paint(Graphics g, JComponent c) {
      g.setColor(BACKGROUND);
      // The fill comes first, so the items and the border are drawn on top of it.
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
      super.paint(g, c);
   }

   /** The popup whose menu uses this UI. */
   public JPopupMenu getPopupMenu() {
      return popupMenu;
   }
}
