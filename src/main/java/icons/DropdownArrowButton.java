/*
 * Adds the arrow half of a dropdown button: on click it builds a popup listing the owning button's
 * values, marks the current one in bold, and gives each item a listener that reports its index
 * back to the owner. The popup is rebuilt from the owner's values array and label text on each
 * call, so it always reflects the current choice.
 */
package icons;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class DropdownArrowButton extends PopupButton {
   final DropdownButton owner;

   DropdownArrowButton(DropdownButton button, Icon icon, Icon rolloverIcon, Icon selectedIcon) {
      super(icon, rolloverIcon, selectedIcon);
      this.owner = button;
   }

   /**
    * Every value becomes one item. Two equal values would both be bolded, since the match is by
    * text and not by selected index.
    */
   protected JPopupMenu createPopupMenu() {
      JPopupMenu popupMenu = new JPopupMenu();
      popupMenu.setUI(new TaskPopupMenuUI());

      for(int ind = 0; ind < this.owner.values.length; ++ind) {
         // Each item's listener keeps its own copy of the position, so choosing the third item
         // calls selectIndex(2).
         int index = ind;
         final String text = this.owner.values[ind];
         JMenuItem item = new JMenuItem(text);
         item.setUI(new TaskMenuItemUI());
         // The current value is shown in bold.
         if(text.equals(this.owner.textLabel.getText())) {
            item.setFont(item.getFont().deriveFont(Font.BOLD));
         }

         item.addActionListener(new DropdownItemListener(this, index));
         popupMenu.add(item);
      }

      // Only the width is overridden: the popup keeps its natural height but is as wide as the
      // whole dropdown button, not just the arrow.
      Dimension size = popupMenu.getPreferredSize();
      size.width = this.owner.getWidth();
      popupMenu.setPreferredSize(size);
      return popupMenu;
   }

   /**
    * Anchored to the owner rather than the arrow, at x 0 and y equal to the owner's height, so the
    * list opens flush under the button's left edge.
    */
   protected void showPopupMenu(JPopupMenu menu) {
      menu.show(this.owner, 0, this.owner.getHeight());
   }
}
