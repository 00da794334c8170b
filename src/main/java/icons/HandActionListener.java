/*
 * Forwards every action event from the hand button to the owning ToolPalette's dispatchHandEvent
 * method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandActionListener
  implements ActionListener
{
  final ToolPalette palette;
  HandActionListener(ToolPalette palette)
  {
    this.palette = palette;
  }
  public void actionPerformed (ActionEvent evt)
  {
    palette.dispatchHandEvent (evt);
  }
}
