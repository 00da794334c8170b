/*
 * Renders one task as a clickable row and holds the small view state that decides how it is drawn:
 * selected, dragged, expanded and locked. Every state change calls build, which empties the body
 * and recreates the subject link, tag labels, assignee, due date, move menu and optional detail
 * line from the current task and the controller's cache. The board sets itself on the card,
 * handles selection on mouse press, and reads count when deciding whether a move to the top is
 * allowed.
 */
package icons;

import com.vp.task.model.TWKAssignedTask;
import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKTagLookup;
import com.vp.task.model.TWKTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One task in the task list: its subject (a link that opens the task), tags, assignee and due
 * date, and for the user's own tasks a menu to move it between the To do, New and Pending lists.
 * count is how many tasks share its list.
 */
public class TaskCard extends JPanel {
   /**
    * Background for tasks the cache marks as changed, used only when the card is neither selected
    * nor the open task.
    */
   static final Color CHANGED_COLOR = Color.decode("#FFF8D8");

   static final Color SELECTED_COLOR = Color.decode("#D6E6FC");

   final MainView taskView;
   /**
    * Not final, because refresh puts a newer copy of the task in its place.
    */
   TWKTask task;
   /**
    * The size of the card's group when the board created it; canMoveTask needs more than one
    * before it allows a move to the top.
    */
   int count;
   final JPanel body = new JPanel(new BorderLayout(6, 0));
   /** Holds the card's popup button (the move menu of the user's own tasks). */
   final PopupHolder popupHolder = new PopupHolder();
   /** A locked (closed) task's card takes dropped cards only above it. */
   boolean locked;
   /** The board showing the card, set when the board adds it. */
   TaskBoardPanel board;
   private boolean cardSelected;
   private boolean dragged;
   private boolean expanded;

   public TaskCard(MainView taskView, TWKTask task, int count) {
      super(new BorderLayout(0, 0));
      this.taskView = taskView;
      this.task = task;
      this.count = count;
      setBorder(new SideLineBorder().bottom(1, TaskInboxPanel.BORDER_COLOR));
      body.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
      add(popupHolder, BorderLayout.WEST);
      add(body, BorderLayout.CENTER);
      // Ctrl or Meta toggles the card; a plain press selects it alone only if it is not already
      // selected, so pressing one card of a multiple selection keeps the whole selection.
      addMouseListener(new java.awt.event.MouseAdapter() {
         public void mousePressed(java.awt.event.MouseEvent e) {
            if(board != null) {
               if(e.isControlDown() || e.isMetaDown()) {
                  board.toggleCard(TaskCard.this);
               }
               else if(!board.selectedCards.contains(TaskCard.this)) {
                  board.selectCard(TaskCard.this);
               }
            }
         }
      });
      build();
   }

   public TWKTask getTask() {
      return task;
   }

   public int getCount() {
      return count;
   }

   private TaskManagerController controller() {
      return taskView.model;
   }

   private void build() {
      body.removeAll();
      TaskManagerController controller = controller();
      TaskDataCache data = controller.getTaskData();
      // Both flags come from the cache; with no cache, both are false.
      boolean changed = data != null && data.isChanged(task.getId());
      boolean current = data != null && data.isCurrentTask(task.getId());
      locked = TaskStatusUtil.isLocked(task.getStatus(), false);
      // Background priority: selected first, then the open task, then changed, then white.
      body.setBackground(cardSelected ? SELECTED_COLOR : current ? TaskInboxPanel.BACKGROUND_BLUE : changed ? CHANGED_COLOR : Color.WHITE);
      // Dragged or locked cards draw grey text.
      body.setForeground(dragged || locked ? Color.GRAY : Color.BLACK);

      // A null subject still gives the link visible text.
      LinkButton subject = new LinkButton(task.getSubject() == null ? "(no subject)" : task.getSubject());
      subject.setLinkStyle(true);
      subject.addLinkListener(new OpenTaskListener(this, task));
      subject.addMouseListener(new ForwardMouseListener(this));
      body.add(subject, BorderLayout.CENTER);

      JPanel info = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
      info.setOpaque(false);
      // Tags arrive sorted by name from getTagLookups, with unknown tag ids already dropped.
      for(TWKTagLookup tag : getTagLookups()) {
         JLabel label = new JLabel(tag.getName());
         label.setOpaque(true);
         label.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
         // Tag colours may come with or without a leading "#"; missing or unreadable ones fall
         // back to light grey and black.
         label.setBackground(decode(tag.getColor(), Color.LIGHT_GRAY));
         label.setForeground(decode(tag.getFgColor(), Color.BLACK));
         info.add(label);
      }
      if(task.getAssignTo() != null) {
         TWKMemberLookup member = controller.getMemberLookup(task.getAssignTo().intValue());
         // When the member is unknown, the raw assignee id is shown instead of a name.
         info.add(new JLabel(member == null ? String.valueOf(task.getAssignTo()) : member.getName()));
      }
      if(task.getDueDate() != null) {
         JLabel due = new JLabel(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(task.getDueDate().longValue())));
         // A due date earlier than the current time is painted red; the date itself uses the short
         // locale format.
         if(task.getDueDate().longValue() < System.currentTimeMillis()) {
            due.setForeground(Color.RED);
         }
         info.add(due);
      }
      if(task instanceof TWKAssignedTask) {
         // Schedule type 1 gets a different popup icon. The menu is built only for assigned tasks
         // and is disabled when there is no cache or the editor model is read-only.
         String popupIcon = ((TWKAssignedTask) task).getScheduleType() == 1 ? "task_list_new_task_popup_button.png" : "task_list_popup_button.png";
         TaskMoveMenu menu = new TaskMoveMenu(this, IconLoader.getIcon("icons/teamworkserver/TaskManager/" + popupIcon),
               IconLoader.getIcon("icons/teamworkserver/TaskManager/" + popupIcon),
               IconLoader.getIcon("icons/teamworkserver/TaskManager/popup_down_arrow_selected.png"));
         menu.setEnabled(data != null && !data.getEditorModel().isReadOnly());
         popupHolder.setComponent(menu);
      }
      else {
         // Other tasks clear the holder, so a rebuilt card loses any earlier menu.
         popupHolder.setComponent(null);
      }
      // The extra line appears only after expand and disappears again on reset.
      if(expanded) {
         JPanel more = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
         more.setOpaque(false);
         if(task.getMilestoneName() != null) {
            more.add(new JLabel("Task pool: " + task.getMilestoneName()));
         }
         if(task.isSubTask() && task.getParentTaskId() != null) {
            TWKTask parent = data == null ? null : data.getCachedTask(task.getParentTaskId().intValue());
            // The parent's subject is used when the cache holds the parent; otherwise "#" and the
            // parent id are shown, e.g. "#42".
            more.add(new JLabel("Sub task of " + (parent == null ? "#" + task.getParentTaskId() : parent.getSubject())));
         }
         body.add(more, BorderLayout.SOUTH);
      }
      // Runs after all labels are added, so each of them gets a ForwardMouseListener.
      for(Component c : info.getComponents()) {
         c.addMouseListener(new ForwardMouseListener(this));
      }
      body.add(info, BorderLayout.EAST);
      // Needed because build replaces the children of a panel that may already be showing.
      revalidate();
      repaint();
   }

   /** The task's tags that the controller knows, by name. */
   List<TWKTagLookup> getTagLookups() {
      // A null tag array gives an empty list, and tags without a lookup are skipped.
      List<TWKTagLookup> tags = new ArrayList<TWKTagLookup>();
      if(task.getTags() != null) {
         for(int id : task.getTags()) {
            TWKTagLookup lookup = controller().getTagLookup(id);
            if(lookup != null) {
               tags.add(lookup);
            }
         }
      }
      Collections.sort(tags, new TagNameComparator(this));
      return tags;
   }

   private static Color decode(String color, Color fallback) {
      try {
         // Color.decode throws NumberFormatException on a malformed value such as "#zz", which the
         // catch turns into the fallback.
         return color == null ? fallback : Color.decode(color.startsWith("#") ? color : "#" + color);
      }
      catch(NumberFormatException e) {
         return fallback;
      }
   }

   /** Shows the task's new state. */
   public void refresh(TWKTask task, TaskManagerController controller) {
      this.task = task;
      build();
   }

   /** Shows the card's task again, not dragged and not expanded. */
   public void reset() {
      dragged = false;
      expanded = false;
      build();
   }

   /** Shows the card's task pool and parent task below its subject. */
   public void expand() {
      expanded = true;
      build();
   }

   /** Shows the card greyed while it is dragged. */
   public void prepareDrag() {
      dragged = true;
      build();
   }

   void setCardSelected(boolean selected) {
      // Rebuilds only when the state actually flips, so refreshBoard does not rebuild every card
      // on each pass.
      if(cardSelected != selected) {
         cardSelected = selected;
         build();
      }
   }

   /** The user's task went to another member: it leaves the board and the cached list. */
   public void updateAssignedTask(TaskBoardPanel board) {
      // The board's layout is not redone here, so the card stays on screen until the board is laid
      // out again.
      board.removeCard(this);
      TaskDataCache data = controller().getTaskData();
      if(data != null) {
         data.removeFromList(task.getId());
      }
   }

   /** Whether this card is the first of the tasks in its schedule list. */
   boolean isFirstInList() {
      // Only assigned tasks belong to a schedule list.
      if(!(task instanceof TWKAssignedTask)) {
         return false;
      }
      short type = ((TWKAssignedTask) task).getScheduleType();
      // Scans the cached tasks in list order and answers at the first task of the same schedule
      // type; this needs the controller's task cache to be set.
      for(TWKTask t : controller().getTaskData().getTasks()) {
         if(t instanceof TWKAssignedTask && ((TWKAssignedTask) t).getScheduleType() == type) {
            return t.getId() == task.getId();
         }
      }
      return false;
   }

   /**
    * Whether the card's task may move to the schedule list (to its top): only the user's own tasks
    * in an editable view; within its own list only to the top, and only when it is not first.
    */
   static boolean canMoveTask(TaskCard card, short scheduleType, boolean toTop) {
      // A move to a different list is allowed whenever the view is editable. Within the same list
      // a task may move only to the top, only when the list has at least two tasks, and not when
      // it is already first. Example: a New task with count 1 cannot move to the top of New.
      if(!(card.task instanceof TWKAssignedTask)) {
         return false;
      }
      TaskDataCache data = card.controller().getTaskData();
      if(data == null || data.getEditorModel().isReadOnly()) {
         return false;
      }
      if(((TWKAssignedTask) card.task).getScheduleType() != scheduleType) {
         return true;
      }
      return toTop && card.count > 1 && !card.isFirstInList();
   }
}
