/*
 * Builds a submenu of distribute commands, each item wrapping its own action: spacing, then
 * horizontal edges and centers, then vertical ones, and finally the dialog entry, split by
 * separators. The items are also kept in an array so that every call to isEnabled first copies
 * each action's availability onto its item.
 */
package icons;

import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class DistributeShapesMenu extends MnemonicMenu {
   /**
    * Holds only the action-backed items, not the separators, so every entry has an action for
    * isEnabled to query.
    */
   private final JMenuItem[] menuItems;

   public DistributeShapesMenu() {
      super(Messages.getInstance().get("Distribute Shapes"));
      this.setIcon(IconLoader.load("icons/VPUML/toolbar/DistributeShapeDialog.png"));
      this.setMnemonicChar('D');
      JMenuItem horizontalSpacing = new JMenuItem(new DistributeHorSpacingAction());
      JMenuItem verticalSpacing = new JMenuItem(new DistributeVerSpacingAction());
      JMenuItem leftEdges = new JMenuItem(new DistributeLeftEdgesAction2());
      JMenuItem horizontalCenters = new JMenuItem(new DistributeHorCentersAction());
      JMenuItem rightEdges = new JMenuItem(new DistributeRightEdgesAction2());
      JMenuItem topEdges = new JMenuItem(new DistributeTopEdgesAction2());
      JMenuItem verticalCenters = new JMenuItem(new DistributeVerCentersAction());
      JMenuItem bottomEdges = new JMenuItem(new DistributeBottomEdgesAction2());
      JMenuItem more = new JMenuItem(new DistributeShapesDialogAction());
      this.add(horizontalSpacing);
      this.add(verticalSpacing);
      this.add(new JSeparator());
      this.add(leftEdges);
      this.add(horizontalCenters);
      this.add(rightEdges);
      this.add(new JSeparator());
      this.add(topEdges);
      this.add(verticalCenters);
      this.add(bottomEdges);
      this.add(new JSeparator());
      this.add(more);
      this.menuItems = new JMenuItem[]{horizontalSpacing, verticalSpacing, leftEdges, horizontalCenters, rightEdges, topEdges, verticalCenters, bottomEdges, more};
   }

   @Override
   public boolean isEnabled() {
      // Covers any call that arrives before the constructor assigns menuItems, while the final
      // field is still null.
      int menuItemLen = this.menuItems == null ? 0 : this.menuItems.length;

      for (int i = 0; i < menuItemLen; ++i) {
         // Copies each action's current availability onto its item, so items follow the state of
         // the active diagram.
         this.menuItems[i].setEnabled(this.menuItems[i].getAction().isEnabled());
      }

      // The menu's own enabled state is not derived from its items.
      return super.isEnabled();
   }
}
