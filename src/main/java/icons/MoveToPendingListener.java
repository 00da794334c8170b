/*
 * Menu action that moves the card's task to schedule type 2 without placing it at the top.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveToPendingListener implements ActionListener {
  final TaskMoveMenu menu;

  MoveToPendingListener(TaskMoveMenu menu) {
    this.menu = menu;
  }

  public void actionPerformed(ActionEvent event) {
    this.menu.moveTask((short)2, false);
  }
}
