/*
 * Swing panel showing the name label, with the member's picture, in the centre and the inbox count
 * on the right. The controller's task manager service supplies the picture. setProfile and the two
 * inbox setters are the only ways to change the panel, and each updates its label at once.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Head of the task manager's side bar: the signed-in member's picture and name, and the count of
 * unread inbox messages out of all of them.
 */
public class ProfileHeader extends JPanel {
   static final int ICON_SIZE = 32;

   private final TaskManagerController controller;
   private final JLabel nameLabel = new JLabel();
   private final JLabel inboxLabel = new JLabel();
   private int memberId;
   private int inboxUnread;
   private int inboxCount;

   public ProfileHeader(TaskManagerController controller) {
      super(new BorderLayout(6, 0));
      this.controller = controller;
      setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
      setBackground(Color.WHITE);
      add(nameLabel, BorderLayout.CENTER);
      inboxLabel.setForeground(Color.decode("#0068FF"));
      add(inboxLabel, BorderLayout.EAST);
   }

   public int getMemberId() {
      return memberId;
   }

   public void setProfile(int memberId, String name) {
      this.memberId = memberId;
      nameLabel.setText(name);
      TaskManagerService service = controller.getTaskManager();
      // Without a task manager service the name shows with no picture; the picture is asked for at
      // ICON_SIZE, which is 32.
      Icon icon = service == null ? null : service.getIcon(memberId, name, ICON_SIZE);
      nameLabel.setIcon(icon);
      // Revalidate and repaint are needed because a new icon and name can change the label's size.
      revalidate();
      repaint();
   }

   public int getInboxUnread() {
      return inboxUnread;
   }

   public void setInboxUnread(int unread) {
      this.inboxUnread = unread;
      updateInboxLabel();
   }

   public int getInboxCount() {
      return inboxCount;
   }

   public void setInboxCount(int count) {
      this.inboxCount = count;
      updateInboxLabel();
   }

   private void updateInboxLabel() {
      // With unread messages both numbers show, so 3 unread of 10 gives "Inbox (3/10)"; with none
      // only the total shows, as "Inbox (10)". Each setter rebuilds the whole text from both
      // fields, so they can be set in either order.
      inboxLabel.setText(inboxUnread > 0 ? "Inbox (" + inboxUnread + "/" + inboxCount + ")" : "Inbox (" + inboxCount + ")");
   }
}
