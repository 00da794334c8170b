/*
 * Menu action that moves the card's task to schedule type 0 without placing it at the top.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveToTodoListener implements ActionListener {
  final TaskMoveMenu menu;

  MoveToTodoListener(TaskMoveMenu menu) {
    this.menu = menu;
  }

  public void actionPerformed(ActionEvent event) {
    this.menu.moveTask((short)0, false);
  }
}
