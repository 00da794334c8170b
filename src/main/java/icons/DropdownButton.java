/*
 * Adds a labelled icon button with a trailing arrow that picks one of a fixed list of strings. A
 * chosen index updates the label, notifies the view selector and then forwards the event to any
 * action listener. Clicks outside the button area are redirected to the arrow, and rollover is
 * mirrored onto it so both parts highlight together.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

public class DropdownButton extends IconTextButton {
   String[] values;
   private PopupButton dropdownArrow;
   private int selectedIndex = 0;
   private ViewSelector listener;

   public DropdownButton(String[] values, Icon icon, ViewSelector listener) {
      // The first value becomes the initial label, so values must hold at least one entry;
      // selectedIndex starts at 0 to match.
      super(values[0], icon);
      this.values = values;
      this.listener = listener;
      this.dropdownArrow = new DropdownArrowButton(this, IconLoader.getIcon("icons/teamworkserver/TaskManager/down_arrow.png"), IconLoader.getIcon("icons/teamworkserver/TaskManager/popup_down_arrow_mouseover.png"), IconLoader.getIcon("icons/teamworkserver/TaskManager/popup_down_arrow_selected.png"));
      this.addTrailingComponent(this.dropdownArrow);
   }

   /**
    * Order matters: the label is already updated when the selector and the action listener run, so
    * they read the new choice.
    */
   public void selectIndex(int index, ActionEvent e) {
      this.selectedIndex = index;
      this.textLabel.setText(this.values[index]);
      this.listener.selectView(this);
      if(this.actionListener != null) {
         this.actionListener.actionPerformed(e);
      }

   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   /**
    * Rollover is pushed onto the arrow's model here, so hovering anywhere over the button also
    * highlights the arrow.
    */
   public void mouseEntered(MouseEvent e) {
      super.mouseEntered(e);
      this.dropdownArrow.getModel().setRollover(true);
   }

   public void mouseExited(MouseEvent e) {
      super.mouseExited(e);
      this.dropdownArrow.getModel().setRollover(false);
   }

   /**
    * A click in the button area behaves as a normal click. Any other click, in practice on the
    * trailing arrow region, opens the value list through the arrow's doClick.
    */
   public void mouseClicked(MouseEvent e) {
      if(this.isOverButton(e)) {
         super.mouseClicked(e);
      } else {
         this.dropdownArrow.doClick();
      }

   }

   public boolean isOverButton(MouseEvent e) {
      return this.isInButtonArea(e.getPoint());
   }
}
