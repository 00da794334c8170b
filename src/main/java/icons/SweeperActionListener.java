/*
 * Forwards every action event from the sweeper button to the owning ToolPalette's
 * dispatchSweeperEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SweeperActionListener
implements ActionListener
{
final ToolPalette palette;
SweeperActionListener(ToolPalette palette)
{
 this.palette = palette;
}
public void actionPerformed (ActionEvent evt)
{
 palette.dispatchSweeperEvent (evt);
}
}
