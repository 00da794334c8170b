/*
 * Passes PaneOpenAction the "Message" labels, the character 'M' and a toolbar icon path.
 */
package icons;

public class MessagePaneAction2 extends PaneOpenAction {

  public MessagePaneAction2() {
    super("Message", "Message", 'M', "icons/VPUML/toolbar/MessagePane.png");
  }
}
