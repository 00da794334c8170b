/*
 * A label that shows a member's name with an icon and carries the member's id for drop handling.
 */
package icons;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A member in the task manager's side bar; task cards dropped on it are assigned to the member.
 */
public class AssigneeDropTarget extends JLabel {
   private final Integer assigneeId;
   private final String assigneeName;

   /**
    * The name is used as the label text, with the icon on the leading left side; the id may be
    * null, since it is an Integer.
    */
   public AssigneeDropTarget(Integer assigneeId, String assigneeName, Icon icon) {
      super(assigneeName, icon, LEFT);
      this.assigneeId = assigneeId;
      this.assigneeName = assigneeName;
   }

   public Integer getAssigneeId() {
      return assigneeId;
   }

   public String getAssigneeName() {
      return assigneeName;
   }
}
