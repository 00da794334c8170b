/*
 * Menu action that moves the card's task to schedule type 0 at the top, which moveTask sends as
 * position -1.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveToTopListener implements ActionListener {
  final TaskMoveMenu menu;

  MoveToTopListener(TaskMoveMenu menu) {
    this.menu = menu;
  }

  public void actionPerformed(ActionEvent event) {
    this.menu.moveTask((short)0, true);
  }
}
