/*
 * Reports the message button's badge number as the sum of the shared message and notification
 * counters.
 */
package icons;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

class MessageCountButton extends BadgeButton {
   final StatusBar owner;

   MessageCountButton(StatusBar statusBar, ResizableIcon icon) {
      super(statusBar, icon);
      this.owner = statusBar;
   }

   @Override
   protected int getBadgeCount() {
      return StatusBar.messageCount + StatusBar.notificationCount;
   }
}
