/*
 * Panel with a bold title on the left and a grey count line on the right. Choosing a group, or
 * null for all, rewrites both labels and sets the context's filter to that group's name. Setting a
 * new group list resets the choice to all notifications.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The title of a notification list: the selected group (or all notifications) and its unread and
 * total counts. Selecting a group makes its name the context's current filter.
 */
public class NotificationHeader extends JPanel {
    final NotificationContext context;
    private final JLabel titleLabel = new JLabel();
    private final JLabel countLabel = new JLabel();
    private NotificationGroupList notificationList;

    public NotificationHeader(NotificationContext context) {
        // Must be assigned before setSelectedGroup below, which writes the filter through it.
        this.context = context;
        setLayout(new BorderLayout(8, 0));
        setBorder(BorderFactory.createEmptyBorder(6, 12, 6, 12));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 14f));
        countLabel.setForeground(new Color(128, 128, 128));
        add(titleLabel, BorderLayout.WEST);
        add(countLabel, BorderLayout.EAST);
        // No group list exists yet, so the header starts as all notifications with zero counts.
        setSelectedGroup(null);
    }

    public void setNotificationList(NotificationGroupList notificationList) {
        this.notificationList = notificationList;
        // A new list may no longer hold the chosen group, so the choice falls back to all.
        setSelectedGroup(null);
    }

    /** Shows the group and its counts; null shows all notifications, totalled over the list's groups. */
    public void setSelectedGroup(NotificationGroup group) {
        Messages m = Messages.getInstance();
        int unread = 0;
        int total = 0;
        if (group != null) {
            unread = group.getUnreadCount();
            total = group.getTotalCount();
        } else if (notificationList != null) {
            // For groups with 2 unread of 10 and 3 unread of 5, this shows "5 unread, 15 total".
            for (NotificationGroup g : notificationList.getGroups()) {
                unread += g.getUnreadCount();
                total += g.getTotalCount();
            }
        }
        context.setCurrentFilter(group == null ? null : group.getName());
        titleLabel.setText(group == null ? m.translate("All notifications") : group.getName());
        countLabel.setText(unread + " " + m.translate("unread") + ", " + total + " " + m.translate("total"));
        // The label texts change width, so the layout is redone before repainting.
        revalidate();
        repaint();
    }
}
