/*
 * Replaces the menu item's click handling. doClick() checks where the pointer is and either
 * toggles the item in place or falls back to the normal click. The ClickState shared across the
 * menu remembers that a check-area click happened.
 */
package icons;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;

import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * Check item look of the task popups whose items toggle without closing the menu: a click on the
 * check column toggles the item and keeps the popup open, and once that happened (the shared
 * ClickState is marked) every later click on an item of the menu does the same.
 */
public class CheckItemUi extends TaskCheckBoxMenuItemUI {
   private final ClickState clickState;

   public CheckItemUi(ClickState clickState) {
      this.clickState = clickState;
   }

   @Override
   protected void doClick(MenuSelectionManager manager) {
      PointerInfo pointerInfo = MouseInfo.getPointerInfo();
      // getPointerInfo() can return null, for example when there is no mouse; the area test is
      // then skipped.
      if (pointerInfo != null) {
         Point location = pointerInfo.getLocation();
         SwingUtilities.convertPointFromScreen(location, menuItem);
         if (isInCheckArea(location)) {
            // doClick(0) toggles the item without going through the manager, so the popup stays
            // open.
            menuItem.doClick(0);
            clickState.markClicked();
            return;
         }
      }
      if (clickState.isClicked()) {
         menuItem.doClick(0);
      } else {
         super.doClick(manager);
      }
   }

   /** Everything left of the end of the check column (after the item's left inset) counts. */
   protected boolean isInCheckArea(Point point) {
      int x = point.x - menuItem.getInsets().left;
      // x is made relative to the item's inner area before it is compared with the end of the
      // check column.
      return x <= computeCheckX(menuItem, 0, checkIcon, getPropertyPrefix());
   }
}
