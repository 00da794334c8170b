/*
 * Paints task-manager popup items in a flat style. With no delegate, installDefaults sets a grey
 * foreground, 15-pixel side padding and the light selection colour, paint fills the highlight
 * itself, and getPreferredSize raises the height to ROW_HEIGHT. With a delegate set before
 * installUI, install, uninstall, paint and sizing all go to that delegate. The ItemState is tied
 * to the item while the UI is installed, so other code can ask whether the item is highlighted
 * whichever look is active.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Flat menu item look of the task manager popups: a light highlight on the armed item and
 * 30 pixel high rows. In compact mode (see TaskPopupMenu.setItemUi) the previous UI of the item
 * is kept as delegate and does the painting, while this UI still reports the armed state.
 */
public class TaskMenuItemUI extends BasicMenuItemUI {
   static final Color SELECTION = Color.decode("#E5F1FB");
   static final Color FOREGROUND = Color.decode("#4E5960");
   static final int ROW_HEIGHT = 30;

   private ComponentUI delegate;
   private final ItemState state = new ItemState();

   public static ComponentUI createUI(JComponent c) {
      return new TaskMenuItemUI();
   }

   /** Keeps the item's former UI; it then paints and sizes the item (compact mode). */
   public void setComponentUi(ComponentUI ui) {
      // Takes over another TaskMenuItemUI's delegate rather than wrapping that UI. Replacing one
      // task UI with another therefore still reaches the original look instead of building a chain
      // of task UIs.
      this.delegate = ui instanceof TaskMenuItemUI ? ((TaskMenuItemUI) ui).delegate : ui;
   }

   public ComponentUI getComponentUi() {
      return delegate;
   }

   /** The highlight state of the item this UI is installed on. */
   public ItemState getState() {
      return state;
   }

   @Override
   public void installUI(JComponent c) {
      super.installUI(c);
      // The state reads the item's model, so it answers false until this point and again after
      // uninstallUI clears the item.
      state.item = (JMenuItem) c;
      if (delegate != null) {
         // The delegate is installed after this UI, so its defaults (colours, border) are the ones
         // that remain on the item.
         delegate.installUI(c);
      }
   }

   @Override
   public void uninstallUI(JComponent c) {
      // Uninstalls in the reverse order of installUI, delegate first.
      if (delegate != null) {
         delegate.uninstallUI(c);
      }
      super.uninstallUI(c);
      state.item = null;
   }

   @Override
   protected void installDefaults() {
      super.installDefaults();
      // In compact mode the delegate's defaults are kept, and none of the flat colours or padding
      // are applied.
      if (delegate == null) {
         menuItem.setOpaque(false);
         menuItem.setForeground(FOREGROUND);
         menuItem.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 15));
         selectionBackground = SELECTION;
         selectionForeground = FOREGROUND;
      }
   }

   @Override
   public void update(Graphics g, JComponent c) {
      // Skips the default opaque background fill, since paint draws any highlight itself.
      paint(g, c);
   }

   @Override
   public void paint(Graphics g, JComponent c) {
      if (delegate != null) {
         delegate.paint(g, c);
         return;
      }
      // Fills the whole item before the text is drawn, because paintBackground is empty and would
      // paint nothing.
      if (state.isSelected()) {
         g.setColor(SELECTION);
         g.fillRect(0, 0, c.getWidth(), c.getHeight());
      }
      super.paint(g, c);
   }

   @Override
   protected void paintBackground(Graphics g, JMenuItem item, Color bgColor) {
      // The background (and highlight) is painted in paint().
   }

   @Override
   public Dimension getPreferredSize(JComponent c) {
      if (delegate != null) {
         return delegate.getPreferredSize(c);
      }
      Dimension d = super.getPreferredSize(c);
      // Only raises the height, never lowers it. For example, a natural height of 22 becomes 30,
      // while 34 stays 34.
      if (d != null && d.height < ROW_HEIGHT) {
         d.height = ROW_HEIGHT;
      }
      return d;
   }

   /** Armed/selected state of a menu item painted with one of the task UIs. */
   public static class ItemState {
      JMenuItem item;

      public boolean isSelected() {
         if (item == null) {
            return false;
         }
         ButtonModel model = item.getModel();
         // A JMenu counts as highlighted while it is selected (its submenu is open), even when it
         // is not armed. A plain item counts only while armed.
         return model.isArmed() || (item instanceof javax.swing.JMenu && model.isSelected());
      }
   }
}
