/*
 * Popup button whose menu offers the moves that make sense for the card's task, each item calling
 * moveTask through its own listener. moveTask checks TaskCard.canMoveTask, asks the server to move
 * the one task id to the schedule type, and, when that task is the one currently open, updates its
 * schedule type locally. Service errors are logged and shown in an error dialog.
 */
package icons;

import com.vp.task.model.TWKAssignedTask;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Popup button with a menu for moving a task to another schedule list.
 */
class TaskMoveMenu extends PopupButton {
  final TaskCard card;

  TaskMoveMenu(TaskCard card, Icon icon1, Icon icon2, Icon icon3) {
    super(icon1, icon2, icon3);
    this.card = card;
  }

  final void moveTask(short scheduleType, boolean toTop) {
    if(TaskCard.canMoveTask(this.card, scheduleType, toTop)) {
      try {
        // -1 asks for the top of the list; null leaves placement to the server.
        Integer position = toTop?Integer.valueOf(-1):null;
        this.card.taskView.model.getTaskManager().moveTasks(this.card.taskView.model.getTaskData().getProjectId(), new int[]{this.card.task.getId()}, scheduleType, position);
        // Only the open task's copy is updated here, so the local view matches the move without
        // waiting for a reload.
        if(this.card.taskView.model.getTaskData().isCurrentTask(this.card.task.getId())) {
          this.card.taskView.model.getTaskData().getCurrentTask().setScheduleType(scheduleType);
        }
      } catch (ServiceException e) {
        ErrorLogger.log(e);
        Dialogs.showMessage(this.card.taskView, e.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
      }
    }

  }

  // schedule types: 0 = To do, 1 = New, 2 = Pending
  @Override
  protected JPopupMenu createPopupMenu() {
    // The menu is rebuilt from the task's current schedule type and never offers a move to that
    // same type. "Move to top" for a task already in type 0 is hidden in view mode 2 and otherwise
    // shown only when the card's count exceeds 1. Example: a type 1 task gets "Move to To do
    // (top)", "Move to To do" and "Move to Pending".
    JPopupMenu menu = new JPopupMenu();
    menu.setUI(new PopupMenuUi());
    short scheduleType = ((TWKAssignedTask)this.card.task).getScheduleType();
    boolean showTop = true;
    if(this.card.getTask() instanceof TWKAssignedTask && ((TWKAssignedTask)this.card.getTask()).getScheduleType() == 0) {
      if(this.card.taskView.model.getTaskData().getViewMode() == 2) {
        showTop = false;
      } else {
        showTop = this.card.count > 1;
      }
    }

    JMenuItem item;
    if(showTop) {
      item = new JMenuItem(scheduleType == 0?"Move to top":"Move to To do (top)");
      item.setUI(new MenuItemUi());
      item.addActionListener(new MoveToTopListener(this));
      menu.add(item);
    }

    if(scheduleType != 0) {
      item = new JMenuItem("Move to To do");
      item.setUI(new MenuItemUi());
      item.addActionListener(new MoveToTodoListener(this));
      menu.add(item);
    }

    if(scheduleType != 1) {
      item = new JMenuItem("Move to New");
      item.setUI(new MenuItemUi());
      item.addActionListener(new MoveToNewListener(this));
      menu.add(item);
    }

    if(scheduleType != 2) {
      item = new JMenuItem("Move to Pending");
      item.setUI(new MenuItemUi());
      item.addActionListener(new MoveToPendingListener(this));
      menu.add(item);
    }

    return menu;
  }
}
