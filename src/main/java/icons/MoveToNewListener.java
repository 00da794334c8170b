/*
 * Menu action that moves the card's task to schedule type 1 without placing it at the top.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveToNewListener implements ActionListener {
  final TaskMoveMenu menu;

  MoveToNewListener(TaskMoveMenu menu) {
    this.menu = menu;
  }

  public void actionPerformed(ActionEvent event) {
    this.menu.moveTask((short)1, false);
  }
}
