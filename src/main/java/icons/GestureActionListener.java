/*
 * Forwards every action event from the gesture button to the owning ToolPalette's
 * dispatchGestureEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GestureActionListener
implements ActionListener
{
final ToolPalette palette;
GestureActionListener(ToolPalette palette)
{
 this.palette = palette;
}
public void actionPerformed (ActionEvent evt)
{
 palette.dispatchGestureEvent (evt);
}
}
