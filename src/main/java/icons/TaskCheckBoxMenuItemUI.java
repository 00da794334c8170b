/*
 * Paints check box menu items in a flat style, or hands painting and sizing to another UI when one
 * is set through setComponentUi. The delegate must be set before installUI for its install and
 * defaults handling to apply. The static helpers compute horizontal positions from UIManager
 * values and from widths stored on the enclosing popup.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

/**
 * Check box menu item look of the task manager popups, the counterpart of TaskMenuItemUI. The
 * static helpers measure the check and icon columns from the widths that TaskPopupMenu stores as
 * "taskManager.*" client properties, so other rows of the popup can line up with them.
 */
public class TaskCheckBoxMenuItemUI extends BasicCheckBoxMenuItemUI {
   /**
    * When set, the delegate does the painting and sizing, and this class skips its own defaults.
    */
   private ComponentUI delegate;
   private final TaskMenuItemUI.ItemState state = new TaskMenuItemUI.ItemState();

   public static ComponentUI createUI(JComponent c) {
      return new TaskCheckBoxMenuItemUI();
   }

   public void setComponentUi(ComponentUI ui) {
      // Passing another instance of this class takes that instance's delegate instead, so
      // delegates never nest.
      this.delegate = ui instanceof TaskCheckBoxMenuItemUI ? ((TaskCheckBoxMenuItemUI) ui).delegate : ui;
   }

   public TaskMenuItemUI.ItemState getState() {
      return state;
   }

   @Override
   public void installUI(JComponent c) {
      super.installUI(c);
      // The item is recorded so the shared ItemState can report its selection; uninstall clears it
      // again.
      state.item = (JMenuItem) c;
      if (delegate != null) {
         delegate.installUI(c);
      }
   }

   @Override
   public void uninstallUI(JComponent c) {
      // Uninstall runs in the reverse order of install: the delegate first, then this class.
      if (delegate != null) {
         delegate.uninstallUI(c);
      }
      super.uninstallUI(c);
      state.item = null;
   }

   @Override
   protected void installDefaults() {
      super.installDefaults();
      if (delegate == null) {
         menuItem.setOpaque(false);
         menuItem.setForeground(TaskMenuItemUI.FOREGROUND);
         menuItem.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 15));
         selectionBackground = TaskMenuItemUI.SELECTION;
         selectionForeground = TaskMenuItemUI.FOREGROUND;
      }
   }

   @Override
   public void update(Graphics g, JComponent c) {
      // update goes straight to paint, which skips the standard opaque background fill of
      // ComponentUI.update.
      paint(g, c);
   }

   @Override
   public void paint(Graphics g, JComponent c) {
      if (delegate != null) {
         delegate.paint(g, c);
         return;
      }
      // The selected row is filled with the selection colour over its full size before text and
      // check are drawn.
      if (state.isSelected()) {
         g.setColor(TaskMenuItemUI.SELECTION);
         g.fillRect(0, 0, c.getWidth(), c.getHeight());
      }
      super.paint(g, c);
   }

   /**
    * Left empty, because paint already drew any selection background.
    */
   @Override
   protected void paintBackground(Graphics g, JMenuItem item, Color bgColor) {
   }

   @Override
   public Dimension getPreferredSize(JComponent c) {
      if (delegate != null) {
         return delegate.getPreferredSize(c);
      }
      Dimension d = super.getPreferredSize(c);
      // Rows are at least ROW_HEIGHT tall; larger preferred heights are kept.
      if (d != null && d.height < TaskMenuItemUI.ROW_HEIGHT) {
         d.height = TaskMenuItemUI.ROW_HEIGHT;
      }
      return d;
   }

   /**
    * X just after the check column of a row of c's popup that starts at x: the look and feel's
    * check offset plus the check width (of checkIcon, or the widest check in the popup) plus the
    * text gap. prefix is the UIManager key prefix, e.g. "JMenuItem"... "CheckBoxMenuItem".
    */
   public static int computeCheckX(JComponent c, int x, Icon checkIcon, String prefix) {
      // An explicit icon's width wins; otherwise the widest check stored on the popup is used, and
      // a width of 0 leaves x unchanged.
      int checkWidth = checkIcon != null ? checkIcon.getIconWidth() : popupWidth(c, null, "maxCheckWidth");
      if (checkWidth <= 0) {
         return x;
      }
      int offset = UIManager.getInt(prefix + ".checkIconOffset");
      int gap = UIManager.getInt(prefix + ".minimumTextOffset");
      // A missing minimum offset, which UIManager.getInt reports as 0, falls back to the menu item
      // text-icon gap, but only when there is a component. Example: x 10, offset 2, check 16, gap
      // 4 gives 32.
      if (gap <= 0) {
         gap = c != null ? Math.max(0, UIManager.getInt("MenuItem.textIconGap")) : 0;
      }
      return x + offset + checkWidth + gap;
   }

   /** Widest icon among the items of c's popup (or of popup when given); 0 when none. */
   public static int getMaxIconWidth(JComponent c, JPopupMenu popup) {
      return popupWidth(c, popup, "maxIconWidth");
   }

   private static int popupWidth(Component c, JPopupMenu popup, String name) {
      if (popup == null && c != null) {
         // The popup is c itself or its nearest popup ancestor; without one, the width is 0.
         popup = c instanceof JPopupMenu ? (JPopupMenu) c : (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, c);
      }
      if (popup == null) {
         return 0;
      }
      Object value = popup.getClientProperty(TaskPopupMenu.KEY_PREFIX + name);
      // Any stored value that is not an Integer counts as 0.
      return value instanceof Integer ? ((Integer) value).intValue() : 0;
   }
}
