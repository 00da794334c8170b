/*
 * Decides what a click on the status bar's message button does, reading the button's toggle state
 * and the static message and notification counters in StatusBar. A left click shows a popup menu,
 * opens notifications directly, or falls back to the superclass handling. A right click always
 * shows a popup menu. Other buttons go straight to the superclass. Each time this class handles
 * the click itself, it consumes the event.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

class StatusBarMouseListener extends MouseListenerDelegate {
   final StatusBar statusBar;

   StatusBarMouseListener(StatusBar statusBar, Component component) {
      super(statusBar, component);
      this.statusBar = statusBar;
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      Messages messages = Messages.getInstance();
      if (SwingUtilities.isLeftMouseButton(event)) {
         if (!this.owner.messageButton.isToggled()) {
            // With both counters above zero, a menu lets the user pick one. For example,
            // messageCount 3 and notificationCount 1 give the items "Message (3)" and a
            // notification entry with (1).
            if (StatusBar.messageCount > 0 && StatusBar.notificationCount > 0) {
               JPopupMenu menu = new JPopupMenu();
               JMenuItem item = new JMenuItem(messages.translate("Message ({0})", String.valueOf(StatusBar.messageCount)), new ButtonIcon(IconFactory.createIcon(new MessageIcon())));
               item.addActionListener(new EnableTabListener(this));
               menu.add(item);
               item = new JMenuItem(messages.translate("PostMania Notification ({0})", String.valueOf(StatusBar.notificationCount)), new ButtonIcon(IconFactory.createIcon(new NotificationIcon())));
               item.addActionListener(new ShowLicenseListener(this));
               menu.add(item);
               menu.show(this.owner.messageButton, 0, this.owner.messageButton.getHeight());
               event.consume();
            } else if (StatusBar.notificationCount > 0) {
               AppState.getInstance().getController().showNotifications();
               event.consume();
            } else {
               // No notifications are pending, so the superclass handles the click.
               super.mouseClicked(event);
            }
         } else if (StatusBar.notificationCount > 0) {
            JPopupMenu menu = new JPopupMenu();
            JMenuItem item = new JMenuItem(messages.translate("Hide Message"), new ButtonIcon(IconFactory.createIcon(new MessageIcon())));
            item.addActionListener(new DisableTabListener(this));
            menu.add(item);
            item = new JMenuItem(messages.translate("PostMania Notification ({0})", String.valueOf(StatusBar.notificationCount)), new ButtonIcon(IconFactory.createIcon(new NotificationIcon())));
            item.addActionListener(new ShowLicenseAltListener(this));
            menu.add(item);
            menu.show(this.owner.messageButton, 0, this.owner.messageButton.getHeight());
            event.consume();
         } else {
            super.mouseClicked(event);
         }
      } else if (SwingUtilities.isRightMouseButton(event)) {
         JPopupMenu menu = new JPopupMenu();
         JMenuItem item;
         if (this.owner.messageButton.isToggled()) {
            item = new JMenuItem(messages.translate("Hide Message"), new ButtonIcon(IconFactory.createIcon(new MessageIcon())));
            item.addActionListener(new DisableTabAltListener(this));
            menu.add(item);
         } else {
            // The message count appears in the label only when it is above zero.
            if (StatusBar.messageCount > 0) {
               item = new JMenuItem(messages.translate("Show Message ({0})", String.valueOf(StatusBar.messageCount)), new ButtonIcon(IconFactory.createIcon(new MessageIcon())));
            } else {
               item = new JMenuItem(messages.translate("Show Message"), new ButtonIcon(IconFactory.createIcon(new MessageIcon())));
            }

            item.addActionListener(new EnableTabAltListener(this));
            menu.add(item);
         }

         // The notification item is always added, with its count only when that count is above
         // zero.
         if (StatusBar.notificationCount > 0) {
            item = new JMenuItem(messages.translate("PostMania Notification ({0})", String.valueOf(StatusBar.notificationCount)), new ButtonIcon(IconFactory.createIcon(new NotificationIcon())));
         } else {
            item = new JMenuItem(messages.translate("PostMania Notification"), new ButtonIcon(IconFactory.createIcon(new NotificationIcon())));
         }

         item.addActionListener(new ShowLicenseOtherListener(this));
         menu.add(item);
         // Popup menus open at the button's lower-left corner, at y equal to its height.
         menu.show(this.owner.messageButton, 0, this.owner.messageButton.getHeight());
         event.consume();
      } else {
         // Middle and other buttons get the superclass behaviour.
         super.mouseClicked(event);
      }

   }
}
