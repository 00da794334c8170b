/*
 * Lays out task cards and group headers as a vertical list and tracks which cards are selected.
 * showTasks rebuilds the item list from a task list, groups it in one of three ways, and carries
 * the selection over by task id. The move and reorder methods then rearrange that same list.
 * refreshLayout turns the list into GridBagLayout rows, and refreshBoard repaints the selection.
 * Each card gets a back link to the board and a drag handler bound to the shown pool id, so cards
 * are attached only through showTasks.
 */
package icons;

import com.vp.task.model.TWKAssignedTask;
import com.vp.task.model.TWKTask;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * The task cards of the shown list, one per row of a GridBagLayout, under group headers (the To
 * do, New and Pending lists of the user's own tasks, or the task pools of the project). Cards are
 * selected by clicking (with Ctrl to add or remove) and dragged with a TaskDragHandler; in server
 * mode (a task pool is shown) a reorder goes to the server at once.
 */
public class TaskBoardPanel extends JPanel {
   /**
    * Titles for schedule types 0, 1 and 2; the array index is used as the group key.
    */
   static final String[] SCHEDULE_NAMES = { "To do", "New", "Pending" };

   final TaskManagerController controller;
   /**
    * Shared with TaskCard, which reads it to decide whether a plain press should reselect.
    */
   final List<TaskCard> selectedCards = new ArrayList<TaskCard>();
   boolean dragging;
   boolean serverMode;
   DragGlassPane dragGlassPane;
   /**
    * The board order of headers, cards and the optional empty message; the panel's rows always
    * mirror this list after refreshLayout.
    */
   private final List<Component> items = new ArrayList<Component>();
   private Integer milestoneId;

   public TaskBoardPanel(TaskManagerController controller) {
      super(new GridBagLayout());
      this.controller = controller;
      setBackground(Color.WHITE);
   }

   /**
    * Shows the tasks: the user's own tasks grouped by schedule list, a project's by task pool,
    * others in one group. milestoneId names the shown pool (server mode), or is null.
    */
   public void showTasks(List<TWKTask> tasks, Integer milestoneId, Component emptyMessage) {
      this.milestoneId = milestoneId;
      // Server mode follows only from whether a pool id was given.
      this.serverMode = milestoneId != null;
      // The selection is remembered by task id, because the old card objects are replaced by new
      // ones below.
      List<Integer> keptSelection = new ArrayList<Integer>();
      for(TaskCard card : selectedCards) {
         keptSelection.add(card.getTask().getId());
      }
      selectedCards.clear();
      items.clear();
      Map<Long, List<TWKTask>> groups = new LinkedHashMap<Long, List<TWKTask>>();
      Map<Long, String> titles = new LinkedHashMap<Long, String>();
      // Schedule grouping applies only when the list is non-empty and every task is an assigned
      // task; a single task of another kind turns it off.
      boolean assigned = !tasks.isEmpty();
      for(TWKTask task : tasks) {
         assigned &= task instanceof TWKAssignedTask;
      }
      TaskDataCache data = controller.getTaskData();
      // The three known lists are created first, so they keep their order and appear even when
      // empty; an unknown schedule type, for example 5, gets a group titled "List 5" after them.
      if(assigned) {
         for(int i = 0; i < SCHEDULE_NAMES.length; i++) {
            groups.put(Long.valueOf(i), new ArrayList<TWKTask>());
            titles.put(Long.valueOf(i), SCHEDULE_NAMES[i]);
         }
         for(TWKTask task : tasks) {
            Long key = Long.valueOf(((TWKAssignedTask) task).getScheduleType());
            if(!groups.containsKey(key)) {
               groups.put(key, new ArrayList<TWKTask>());
               titles.put(key, "List " + key);
            }
            groups.get(key).add(task);
         }
      }
      else if(data != null && data.getOperation() == TaskOperation.ProjectTasks) {
         // Project lists are grouped by pool id in the order each pool first appears; the group
         // title comes from the first task, and a null pool name gives "No task pool".
         for(TWKTask task : tasks) {
            Long key = Long.valueOf(task.getMilestoneId());
            if(!groups.containsKey(key)) {
               groups.put(key, new ArrayList<TWKTask>());
               titles.put(key, task.getMilestoneName() == null ? "No task pool" : task.getMilestoneName());
            }
            groups.get(key).add(task);
         }
      }
      else {
         // The null key marks the single ungrouped list, for which no header is added.
         groups.put(null, new ArrayList<TWKTask>(tasks));
      }
      int order = 0;
      for(Map.Entry<Long, List<TWKTask>> group : groups.entrySet()) {
         if(group.getKey() != null) {
            // Headers get consecutive order numbers in board order.
            items.add(new TaskGroupCard(group.getKey(), order++, titles.get(group.getKey())));
         }
         for(TWKTask task : group.getValue()) {
            // Each card is told how many tasks share its group, which TaskCard needs before
            // allowing a move to the top.
            TaskCard card = new TaskCard(controller.getMainView(), task, group.getValue().size());
            attach(card);
            items.add(card);
            if(keptSelection.contains(task.getId())) {
               selectedCards.add(card);
            }
         }
      }
      if(tasks.isEmpty() && emptyMessage != null) {
         items.add(emptyMessage);
      }
      // Both refreshes are needed: the layout for the new items and the board to paint the kept
      // selection.
      refreshLayout();
      refreshBoard();
   }

   private void attach(TaskCard card) {
      card.board = this;
      // The handler captures the pool id that is current at attach time; a later showTasks makes
      // new cards with new handlers.
      TaskDragHandler handler = new TaskDragHandler(this, card, milestoneId);
      card.body.addMouseListener(handler);
      card.body.addMouseMotionListener(handler);
   }

   public Integer getMilestoneId() {
      return milestoneId;
   }

   /** The headers and cards, in board order. */
   public Component[] getCards() {
      return items.toArray(new Component[items.size()]);
   }

   /** Selects the card alone. */
   public void selectCard(TaskCard card) {
      selectedCards.clear();
      selectedCards.add(card);
      refreshBoard();
   }

   /** Adds the card to the selection, or takes it out. */
   public void toggleCard(TaskCard card) {
      if(!selectedCards.remove(card)) {
         selectedCards.add(card);
      }
      refreshBoard();
   }

   /** The header of the group the card is in, or null on a board without groups. */
   public TaskGroupCard findGroupOf(TaskCard card) {
      // Walks back from the card to the nearest header; a card that is not on the board gives
      // index -1 and so null.
      for(int i = items.indexOf(card); i >= 0; i--) {
         if(items.get(i) instanceof TaskGroupCard) {
            return (TaskGroupCard) items.get(i);
         }
      }
      return null;
   }

   /**
    * Puts the cards, in the given order, before the card `before`; without it, at the end of the
    * group (or of the board).
    */
   public void moveSelectedTasks(TaskCard[] cards, TaskCard before, TaskGroupCard group) {
      // The moved cards are taken out first, so the index of `before` is measured in the list
      // without them.
      items.removeAll(Arrays.asList(cards));
      int index = before == null ? -1 : items.indexOf(before);
      if(index < 0) {
         index = items.size();
         // Without a usable `before`, the cards go after the last item of the group: the scan
         // stops at the next header or at the end.
         if(group != null && items.contains(group)) {
            index = items.indexOf(group) + 1;
            while(index < items.size() && !(items.get(index) instanceof TaskGroupCard)) {
               index++;
            }
         }
      }
      items.addAll(index, Arrays.asList(cards));
      // Only the layout is rebuilt; selection colours stay as they were.
      refreshLayout();
   }

   /** Orders the cards of the given task ids as the ids stand, in the rows those cards hold. */
   public void reorder(int[] order, TaskGroupCard group) {
      if(order == null) {
         return;
      }
      List<Integer> slots = new ArrayList<Integer>();
      List<TaskCard> cards = new ArrayList<TaskCard>();
      // For each id in order, the first matching card (within the group when one is given) is
      // taken, and its row is recorded as a slot.
      for(int id : order) {
         for(int i = 0; i < items.size(); i++) {
            Component c = items.get(i);
            if(c instanceof TaskCard && ((TaskCard) c).getTask().getId() == id && (group == null || findGroupOf((TaskCard) c) == group)) {
               slots.add(i);
               cards.add((TaskCard) c);
               break;
            }
         }
      }
      // Sorting the slots and filling them with the cards in id order puts the listed cards into
      // the same rows in the new order; other items stay put. Example: A at row 2 and B at row 5
      // with order {B, A} end as B at 2 and A at 5.
      java.util.Collections.sort(slots);
      for(int i = 0; i < slots.size(); i++) {
         items.set(slots.get(i), cards.get(i));
      }
      refreshLayout();
      refreshBoard();
   }

   /** Takes a card off the board (its task left the list). */
   public void removeCard(TaskCard card) {
      // Neither the layout nor the selection colours are refreshed here; the caller does that.
      items.remove(card);
      selectedCards.remove(card);
   }

   /** Lays the items out again, one per row, in board order. */
   public void refreshLayout() {
      // Every component is removed and added again, so grid row i holds list item i.
      removeAll();
      for(int i = 0; i < items.size(); i++) {
         add(items.get(i), new GridBagConstraints(0, i, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      }
      // A final glue row takes all the extra vertical space and keeps the cards packed at the top.
      add(Box.createGlue(), new GridBagConstraints(0, items.size(), 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      revalidate();
   }

   /** Shows the selection again. */
   public void refreshBoard() {
      // Only task cards carry a selection state; headers and the empty message are skipped.
      for(Component c : items) {
         if(c instanceof TaskCard) {
            ((TaskCard) c).setCardSelected(selectedCards.contains(c));
         }
      }
      repaint();
   }
}
