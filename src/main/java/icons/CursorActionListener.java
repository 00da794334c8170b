/*
 * Forwards every action event from the cursor button to the owning ToolPalette's
 * dispatchCursorEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CursorActionListener
  implements ActionListener
{
  final ToolPalette palette;
  CursorActionListener(ToolPalette palette)
  {
    this.palette = palette;
  }
  public void actionPerformed (ActionEvent evt)
  {
    palette.dispatchCursorEvent (evt);
  }
}
