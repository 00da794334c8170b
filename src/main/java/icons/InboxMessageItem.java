/*
 * Shows one inbox message as a clickable row and keeps the row in step with the message object.
 * refresh copies the subject, the read flag and the follow flag into two labels. A click runs
 * open, which clears the panel's previous highlight, makes this row the panel's current item,
 * marks the message read and asks the controller to load its task.
 */
package icons;

import com.vp.task.model.TWKInboxMessage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One message of the task inbox: its subject (bold while unread) and whether its task is followed.
 * Clicking it opens the task, marks the message read and highlights the item as the current one.
 */
public class InboxMessageItem extends JPanel {
   final TaskInboxPanel panel;
   final TaskManagerController controller;
   private TWKInboxMessage message;
   private final JLabel subjectLabel = new JLabel();
   private final JLabel followLabel = new JLabel();

   public InboxMessageItem(TaskInboxPanel panel, TaskManagerController controller, TWKInboxMessage message) {
      // Leaves a horizontal gap of 8 between the subject in the centre and the follow text on the
      // right.
      super(new BorderLayout(8, 0));
      this.panel = panel;
      this.controller = controller;
      this.message = message;
      setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));
      setBackground(Color.WHITE);
      add(subjectLabel, BorderLayout.CENTER);
      followLabel.setForeground(Color.GRAY);
      add(followLabel, BorderLayout.EAST);
      addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
            open();
         }
      });
      // Runs last, once the labels are in place, so the row shows the message from the start.
      refresh();
   }

   /** Opens the message's task and makes this the highlighted current item. */
   void open() {
      // Cleared before currentItem is reassigned, so the previously current row loses its
      // highlight.
      InboxMessageItem.this.panel.clearCurrentItem();
      panel.currentItem = this;
      setBackground(TaskInboxPanel.BACKGROUND_BLUE);
      // Marked read before refresh, so the subject turns from bold to plain at once.
      message.setRead(true);
      refresh();
      // The task detail is loaded last, after the row already shows its new state.
      controller.loadTaskDetail(Integer.valueOf(message.getTaskId()));
   }

   public TWKInboxMessage getMessage() {
      return message;
   }

   /**
    * Replacing the message redraws the labels but leaves the background highlight unchanged.
    */
   public void setMessage(TWKInboxMessage message) {
      this.message = message;
      refresh();
   }

   public void setFollow(boolean follow) {
      followLabel.setText(follow ? "Following" : "");
   }

   public void clearHighlight() {
      setBackground(Color.WHITE);
   }

   /** Shows the message's current subject, read state and follow state. */
   public void refresh() {
      subjectLabel.setText(message.getSubject());
      // Derived from the label's current font, so only the style switches between bold and plain.
      subjectLabel.setFont(subjectLabel.getFont().deriveFont(message.isRead() ? Font.PLAIN : Font.BOLD));
      setFollow(message.isFollow());
      // revalidate comes before repaint, so a subject of a different length lays the row out
      // again.
      revalidate();
      repaint();
   }
}
