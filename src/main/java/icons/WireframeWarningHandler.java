/*
 * Posts a warning notification that wireframe diagrams are left out of a duplicate, then opens the
 * message pane.
 */
package icons;

import java.util.ArrayList;

class WireframeWarningHandler implements WarningCallback {
  final ElementPopupMenu owner;

  WireframeWarningHandler(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void handle(ArrayList messageArgs) {
    Notification notification = new NotificationMessage();
    String text = "Your selection contains a wireframe diagram.";
    // Only the list's size is used. One item picks the singular text; any other count, zero
    // included, picks the plural form with the count filled into {0}.
    if (messageArgs.size() != 1) {
      text = "Your selection contains {0} wireframe diagrams.";
    }
    text += " However wireframe diagram is not support for duplicate, they won't be include in duplicated result.";
    notification.setText(
      Messages.getInstance().get(text,
        String.valueOf(messageArgs.size())));
    notification.setType(3);
    EventDispatcher.getInstance().post(notification);
    MessagePane pane = MessagePane.getInstance();
    pane.showPane();
  }
}
