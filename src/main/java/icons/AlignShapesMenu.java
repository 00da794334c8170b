/*
 * Builds a submenu of alignment and same-size commands, each item wrapping its own action, in
 * groups split by separators, with a last entry for the fuller alignment action. The items are
 * also kept in an array so that each call to isEnabled can first copy every action's availability
 * onto its item.
 */
package icons;

import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class AlignShapesMenu extends MnemonicMenu {
   /**
    * Holds only the action-backed items, not the separators, so every entry has an action for
    * isEnabled to query.
    */
   private final JMenuItem[] menuItems;

   public AlignShapesMenu() {
      super(Messages.getInstance().get("Align Shapes"));
      this.setIcon(IconLoader.load("icons/VPUML/toolbar/AlignmentDialog.png"));
      this.setMnemonicChar('A');
      JMenuItem alignTop = new JMenuItem(new AlignTopAction2());
      JMenuItem alignBottom = new JMenuItem(new AlignBottomAction2());
      JMenuItem alignLeft = new JMenuItem(new AlignLeftAction2());
      JMenuItem alignRight = new JMenuItem(new AlignRightAction2());
      JMenuItem alignHorizontalCenter = new JMenuItem(new AlignHorizontalCenterAction());
      JMenuItem alignVerticalCenter = new JMenuItem(new AlignVerticalCenterAction());
      JMenuItem sameWidth = new JMenuItem(new SameWidthAction2());
      JMenuItem sameHeight = new JMenuItem(new SameHeightAction2());
      JMenuItem sameWidthAndHeight = new JMenuItem(new SameWidthAndHeightAction());
      JMenuItem more = new JMenuItem(new AlignShapesMenuAction());
      this.add(alignTop);
      this.add(alignBottom);
      this.add(alignLeft);
      this.add(alignRight);
      this.add(new JSeparator());
      this.add(alignHorizontalCenter);
      this.add(alignVerticalCenter);
      this.add(new JSeparator());
      this.add(sameWidth);
      this.add(sameHeight);
      this.add(sameWidthAndHeight);
      this.add(new JSeparator());
      this.add(more);
      this.menuItems = new JMenuItem[]{alignTop, alignBottom, alignLeft, alignRight, alignHorizontalCenter, alignVerticalCenter, sameWidth, sameHeight, sameWidthAndHeight, more};
   }

   @Override
   public boolean isEnabled() {
      // Covers any call that arrives before the constructor assigns menuItems, while the final
      // field is still null.
      int menuItemLen = this.menuItems == null ? 0 : this.menuItems.length;

      for (int i = 0; i < menuItemLen; ++i) {
         // Copies each action's current availability onto its item, so items switch on or off as
         // the active diagram changes.
         this.menuItems[i].setEnabled(this.menuItems[i].getAction().isEnabled());
      }

      // The menu's own enabled state is not derived from its items.
      return super.isEnabled();
   }
}
