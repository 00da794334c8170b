/*
 * Shared mouse adapter that ignores events from any component that is not a TaskView. Entering
 * sets the hand cursor and turns hover on; leaving only turns hover off, because a component's
 * cursor is shown only while the pointer is over it.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the side bar views of the task manager: hovering shows the hand cursor and
 * highlights the view.
 */
class ViewMouseHandler extends MouseAdapter {
   final TaskManagerController controller;

   ViewMouseHandler(TaskManagerController controller) {
      this.controller = controller;
   }

   public void mouseEntered(MouseEvent e) {
      if(e.getComponent() instanceof TaskView) {
         TaskView view = (TaskView) e.getComponent();
         view.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
         view.setHover(true);
      }
   }

   public void mouseExited(MouseEvent e) {
      if(e.getComponent() instanceof TaskView) {
         ((TaskView) e.getComponent()).setHover(false);
      }
   }
}
