/*
 * Builds a notification row as a label in a bordered panel with a hand cursor, taking the text and
 * font from the notification on each refresh. The constructor refreshes once, so the row is filled
 * as soon as it is made.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A row of the NotificationPanel: the notification's number and kind, in bold while unread; a
 * marked row (waiting for the server to confirm it) is shaded.
 */
class PanelNotificationItem extends NotificationItem {
    private static final Color MARKED_BACKGROUND = new Color(240, 240, 240);

    private final JLabel label = new JLabel();

    PanelNotificationItem(NotificationPanel panel, TWKNotification notification, ServerSession session) {
        super(notification);
        setOpaque(false);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(220, 220, 220)), BorderFactory.createEmptyBorder(8, 12, 8, 12)));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(label, BorderLayout.CENTER);
        refresh(session);
    }

    public void setMarked(boolean marked) {
        super.setMarked(marked);
        // Opacity alone switches the shading: the background colour is always set but only painted
        // while the row is marked.
        setOpaque(marked);
        setBackground(MARKED_BACKGROUND);
    }

    public void refresh(ServerSession session) {
        TWKNotification n = getNotification();
        StringBuilder text = new StringBuilder(Messages.getInstance().translate("Notification"));
        // Example: an unread notification with id 7 and action type X reads as the translated
        // "Notification #7 (action X)" in bold; without an action type the bracketed part is left
        // out.
        text.append(" #").append(n.getId());
        if (n.getActionType() != null) {
            text.append(" (").append(Messages.getInstance().translate("action")).append(' ').append(n.getActionType()).append(')');
        }
        label.setText(text.toString());
        label.setFont(label.getFont().deriveFont(n.isRead() ? Font.PLAIN : Font.BOLD));
        // Read rows have no tooltip.
        setToolTipText(n.isRead() ? null : Messages.getInstance().translate("Click to mark as read"));
        revalidate();
        repaint();
    }
}
