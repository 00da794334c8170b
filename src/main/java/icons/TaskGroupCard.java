/*
 * Builds a group header panel that shows a bold dark-grey title on the board's gray background,
 * with a one-pixel line along its bottom edge. The group id and order are fixed at construction
 * and only read back later; the title is read from the label.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Header of a group of task cards on the board: the To do, New or Pending list of the user's own
 * tasks, or a task pool of the project. Its id is the schedule type or the pool id; its order is
 * its place among the groups.
 */
public class TaskGroupCard extends JPanel {
   private final Long groupId;
   private final int groupOrder;
   private final JLabel titleLabel;

   public TaskGroupCard(Long groupId, int groupOrder, String title) {
      super(new BorderLayout(0, 0));
      this.groupId = groupId;
      this.groupOrder = groupOrder;
      setBackground(TaskInboxPanel.BACKGROUND_GRAY);
      // The side-line border sits outside the empty border, so the separator runs the full width
      // while the 4/27/4/8 pixel padding insets only the title, whose left edge starts 27 pixels
      // in.
      setBorder(BorderFactory.createCompoundBorder(new SideLineBorder().bottom(1, TaskInboxPanel.BORDER_COLOR),
            BorderFactory.createEmptyBorder(4, 27, 4, 8)));
      titleLabel = new JLabel(title);
      titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
      titleLabel.setForeground(Color.DARK_GRAY);
      add(titleLabel, BorderLayout.CENTER);
   }

   public Long getGroupId() {
      return groupId;
   }

   public int getGroupOrder() {
      return groupOrder;
   }

   /**
    * Nothing here changes the label, so this is always the title passed to the constructor.
    */
   public String getTitle() {
      return titleLabel.getText();
   }
}
