/*
 * Forwards every action event from the special button to the owning ToolPalette's
 * dispatchSpecialEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpecialActionListener
  implements ActionListener
{
  final ToolPalette palette;
  SpecialActionListener(ToolPalette palette)
  {
    this.palette = palette;
  }
  public void actionPerformed (ActionEvent evt)
  {
    palette.dispatchSpecialEvent (evt);
  }
}
