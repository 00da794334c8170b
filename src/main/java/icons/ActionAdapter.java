/*
 * Forwards each Swing action event to perform() on the held ActionTarget and ignores the event
 * object.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Action adapter
class ActionAdapter implements ActionListener
{
  final ActionTarget target;

  ActionAdapter(ActionTarget action)
  {
    this.target = action;
  }
  public void actionPerformed(ActionEvent e)
  {
    target.perform();
  }
}
