/*
 * Forwards every action event from the lock button to the owning ToolPalette's dispatchLockEvent
 * method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LockActionListener
  implements ActionListener
{
  final ToolPalette palette;
  LockActionListener(ToolPalette palette)
  {
    this.palette = palette;
  }
  public void actionPerformed (ActionEvent evt)
  {
    palette.dispatchLockEvent (evt);
  }
}
