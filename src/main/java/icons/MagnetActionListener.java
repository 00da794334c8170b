/*
 * Forwards every action event from the magnet button to the owning ToolPalette's
 * dispatchMagnetEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MagnetActionListener
implements ActionListener
{
final ToolPalette palette;
MagnetActionListener(ToolPalette palette)
{
 this.palette = palette;
}
public void actionPerformed (ActionEvent evt)
{
 palette.dispatchMagnetEvent (evt);
}
}
