/*
 * Mirrors a toolbar button as a menu item: text, icon and enabled state are copied once at
 * construction, and choosing the item activates the button.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class ButtonMenuItem extends JMenuItem implements ActionListener {

   private final ToolButton button;

   public ButtonMenuItem(ToolButton button) {
      super();
      this.button = button;
      setText(this.button.getText());
      setIcon(this.button.getIcon());
      setEnabled(this.button.isEnabled());

      addActionListener(this);
   }

   public void actionPerformed(ActionEvent e) {
      button.activate();
   }
}
