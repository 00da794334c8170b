/*
 * Keeps the status and assignee chosen in two combo boxes and tests tasks against them. User
 * changes flow through one listener into value and memberId, set changed and re-filter through the
 * controller; changes made in code go through refresh, which sets updating so the listener ignores
 * the events they fire.
 */
package icons;

import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKTask;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The filter above the task list: which status (a task or pool status value, or ALL) and which
 * assignee (or anyone) the shown tasks have. Changing it re-filters the task list and marks the
 * filter changed until the controller commits.
 */
public class StatusFilter extends JPanel {
   /**
    * ALL is -1 so that value + 1 is the status combo index: -1 picks "All", 0 "Active".
    */
   public static final short ALL = -1;
   public static final short DEFAULT = 0;
   static final String[] STATUS_NAMES = { "All", "Active", "Pending", "Closed" };

   private final TaskManagerController controller;
   private final JComboBox statusBox = new JComboBox(STATUS_NAMES);
   private final JComboBox memberBox = new JComboBox();
   /**
    * In combo order after "Anyone": member box index i holds members.get(i - 1).
    */
   private List<TWKMemberLookup> members = new ArrayList<TWKMemberLookup>();
   private short value = DEFAULT;
   private Integer memberId;
   private boolean changed;
   /**
    * True while refresh fills the boxes, so the events it causes are not taken for user choices.
    */
   private boolean updating;

   public StatusFilter(TaskManagerController controller) {
      super(new FlowLayout(FlowLayout.LEFT, 4, 2));
      this.controller = controller;
      setOpaque(false);
      add(new JLabel("Status:"));
      add(statusBox);
      add(new JLabel("Assignee:"));
      add(memberBox);
      statusBox.setSelectedIndex(value + 1);
      memberBox.addItem("Anyone");
      ActionListener listener = new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            if(!updating) {
               // Index back to value: index 2 ("Pending") gives 1.
               value = (short) (statusBox.getSelectedIndex() - 1);
               int index = memberBox.getSelectedIndex();
               // Index 0 is "Anyone" and -1 no selection; both mean no assignee filter.
               memberId = index <= 0 ? null : Integer.valueOf(StatusFilter.this.members.get(index - 1).getId());
               changed = true;
               StatusFilter.this.controller.refreshFilter();
            }
         }
      };
      statusBox.addActionListener(listener);
      memberBox.addActionListener(listener);
   }

   public short getValue() {
      return value;
   }

   public void setValue(short value) {
      // Only -1 to 2 map onto the four names; anything else, such as 3 or -5, becomes ALL.
      this.value = value < ALL || value >= STATUS_NAMES.length - 1 ? ALL : value;
      refresh();
   }

   public Integer getMemberId() {
      return memberId;
   }

   public boolean isChanged() {
      return changed;
   }

   /** Back to the default status, for anyone. */
   public void reset() {
      // Unlike clear, this does not re-filter the task list; neither sets changed, since refresh
      // runs with updating set.
      value = DEFAULT;
      memberId = null;
      refresh();
   }

   /** Forgets that the filter was changed (the controller committed). */
   public void clearStatus() {
      changed = false;
   }

   /** Shows every task: all statuses, anyone; the task list is re-filtered. */
   public void clear() {
      value = ALL;
      memberId = null;
      refresh();
      refreshFilter();
   }

   /** The members offered as assignees. */
   public void setMembers(TaskManagerController controller, List members) {
      this.members = new ArrayList<TWKMemberLookup>();
      for(Iterator i = members.iterator(); i.hasNext(); ) {
         this.members.add((TWKMemberLookup) i.next());
      }
      refresh();
   }

   /** Shows the current value and member list again (after lookups changed). */
   public void refresh() {
      updating = true;
      try {
         statusBox.setSelectedIndex(value + 1);
         // Rebuilt from scratch so the names follow members; the removal and additions fire events
         // the updating flag swallows.
         memberBox.removeAllItems();
         memberBox.addItem("Anyone");
         int selected = 0;
         for(int i = 0; i < members.size(); i++) {
            TWKMemberLookup member = members.get(i);
            memberBox.addItem(member.getName());
            if(memberId != null && memberId.intValue() == member.getId()) {
               selected = i + 1;
            }
         }
         // A member id not found among the current members is dropped, so the filter falls back to
         // anyone.
         if(selected == 0) {
            memberId = null;
         }
         memberBox.setSelectedIndex(selected);
      }
      finally {
         updating = false;
      }
      repaint();
   }

   /** Re-filters the shown task list. */
   public void refreshFilter() {
      // Nothing to re-filter until the controller has task data.
      if(controller.getTaskData() != null) {
         controller.getTaskData().refreshView();
      }
   }

   /** Whether a task passes: its status equals the value (any with ALL), its assignee the member. */
   public boolean accepts(TWKTask task) {
      if(value != ALL && task.getStatus() != value) {
         return false;
      }
      return memberId == null || memberId.equals(task.getAssignTo());
   }
}
